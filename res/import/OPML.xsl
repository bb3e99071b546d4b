<?xml version="1.0" encoding="UTF-8"?>
<!-- OPML into the thoughts' XML that MindMapImporter reads: each outline a thought under its parent outline. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <BrainData>
      <Thoughts>
        <xsl:apply-templates select="opml/body/outline"/>
      </Thoughts>
    </BrainData>
  </xsl:template>

  <xsl:template match="outline">
    <Thought>
      <name><xsl:value-of select="@text"/></name>
      <xsl:if test="@_note">
        <notes><xsl:value-of select="@_note"/></notes>
      </xsl:if>
      <xsl:if test="@url">
        <thoughtUrl><xsl:value-of select="@url"/></thoughtUrl>
      </xsl:if>
      <xsl:apply-templates select="outline"/>
    </Thought>
  </xsl:template>
</xsl:stylesheet>
