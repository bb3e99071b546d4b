<?xml version="1.0" encoding="UTF-8"?>
<!-- A FreeMind map into the thoughts' XML that MindMapImporter reads: each node a thought under its parent node. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <BrainData>
      <Thoughts>
        <xsl:apply-templates select="map/node"/>
      </Thoughts>
    </BrainData>
  </xsl:template>

  <xsl:template match="node">
    <Thought>
      <name><xsl:value-of select="@TEXT"/></name>
      <xsl:if test="richcontent[@TYPE='NOTE']">
        <notes><xsl:value-of select="richcontent[@TYPE='NOTE']"/></notes>
      </xsl:if>
      <xsl:if test="@LINK">
        <thoughtUrl><xsl:value-of select="@LINK"/></thoughtUrl>
      </xsl:if>
      <xsl:apply-templates select="node"/>
    </Thought>
  </xsl:template>
</xsl:stylesheet>
