<?xml version="1.0" encoding="UTF-8"?>
<!-- A MindManager document (Document.xml) into the thoughts' XML that MindMapImporter reads: each topic a thought
     under its parent topic; its OId is the guid by which the importer finds the topic's notes. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:ap="http://schemas.mindjet.com/MindManager/Application/2003" exclude-result-prefixes="ap">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <BrainData>
      <Thoughts>
        <xsl:apply-templates select="ap:Map/ap:OneTopic/ap:Topic"/>
      </Thoughts>
    </BrainData>
  </xsl:template>

  <xsl:template match="ap:Topic">
    <Thought>
      <guid><xsl:value-of select="@OId"/></guid>
      <name><xsl:value-of select="ap:Text/@PlainText"/></name>
      <xsl:if test="ap:Hyperlink/@Url">
        <thoughtUrl><xsl:value-of select="ap:Hyperlink/@Url"/></thoughtUrl>
      </xsl:if>
      <xsl:apply-templates select="ap:SubTopics/ap:Topic"/>
    </Thought>
  </xsl:template>
</xsl:stylesheet>
