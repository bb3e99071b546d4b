<?xml version="1.0" encoding="UTF-8"?>
<!-- The body of a Word document (word/document.xml of a .docx) into the thoughts' XML that MindMapImporter reads:
     each heading a thought, its level from the heading's number (Heading1 is level 0), under the nearest heading
     above it of a lower level. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main" exclude-result-prefixes="w">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/">
    <BrainData>
      <Thoughts>
        <xsl:for-each select="w:document/w:body/w:p[starts-with(w:pPr/w:pStyle/@w:val, 'Heading') and substring-after(w:pPr/w:pStyle/@w:val, 'Heading') &gt; 0]">
          <Thought>
            <name><xsl:for-each select=".//w:t"><xsl:value-of select="."/></xsl:for-each></name>
            <level><xsl:value-of select="substring-after(w:pPr/w:pStyle/@w:val, 'Heading') - 1"/></level>
          </Thought>
        </xsl:for-each>
      </Thoughts>
    </BrainData>
  </xsl:template>
</xsl:stylesheet>
