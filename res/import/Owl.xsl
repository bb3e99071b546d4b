<?xml version="1.0" encoding="UTF-8"?>
<!-- An OWL ontology (RDF/XML) into the thoughts' XML that MindMapImporter reads: each named class a thought under
     the class it is a subclass of. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#"
    xmlns:rdfs="http://www.w3.org/2000/01/rdf-schema#"
    xmlns:owl="http://www.w3.org/2002/07/owl#" exclude-result-prefixes="rdf rdfs owl">
  <xsl:output method="xml" encoding="UTF-8" indent="yes"/>

  <xsl:key name="subclasses" match="owl:Class" use="rdfs:subClassOf/@rdf:resource"/>

  <xsl:template match="/">
    <BrainData>
      <Thoughts>
        <xsl:apply-templates select="rdf:RDF/owl:Class[not(rdfs:subClassOf/@rdf:resource)]"/>
      </Thoughts>
    </BrainData>
  </xsl:template>

  <xsl:template match="owl:Class">
    <Thought>
      <name>
        <xsl:choose>
          <xsl:when test="rdfs:label"><xsl:value-of select="rdfs:label"/></xsl:when>
          <xsl:when test="@rdf:ID"><xsl:value-of select="@rdf:ID"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="substring-after(@rdf:about, '#')"/></xsl:otherwise>
        </xsl:choose>
      </name>
      <xsl:apply-templates select="key('subclasses', concat('#', @rdf:ID)) | key('subclasses', @rdf:about)"/>
    </Thought>
  </xsl:template>
</xsl:stylesheet>
