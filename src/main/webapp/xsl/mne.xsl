<?xml version="1.0" encoding="UTF-8"?>
<!--
  The page of the web client: shows the generator's page XML (xmlgenerator/XmlGenerator, XmlDialog)
  as one HTML form that posts to SessionData/URL with SID, IID, CMDTP, CMDVAL and the page's fields.
  Objects are placed by their Pos: l and w in characters, t and h in lines.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>

  <xsl:template match="/Root">
    <html>
      <head><title><xsl:value-of select="ControlData/Title"/></title></head>
      <body style="font-family: monospace">
        <form method="{ControlData/Meth}" action="{SessionData/URL}">
          <input type="hidden" name="SID" value="{SessionData/SID}"/>
          <input type="hidden" name="IID" value="{SessionData/IID}"/>
          <input type="hidden" name="CMDTP" value="KEY"/>
          <input type="hidden" name="CMDVAL" value="ENTER"/>
          <xsl:apply-templates select="StartPage"/>
          <xsl:for-each select="Panels/Panel">
            <h3><xsl:value-of select="PHead"/></h3>
            <div>
              <input type="submit" value="Enter" onclick="this.form.CMDTP.value='KEY';this.form.CMDVAL.value='ENTER'"/>
              <xsl:for-each select="Objs/FKeys/FKey">
                <input type="submit" value="{@val} {.}" onclick="this.form.CMDTP.value='KEY';this.form.CMDVAL.value='{@val}'"/>
              </xsl:for-each>
              <xsl:for-each select="Objs/BasicOpts/BO">
                <input type="submit" value="{@val} {.}" onclick="this.form.CMDTP.value='LSTOPT';this.form.CMDVAL.value='{@val}'"/>
              </xsl:for-each>
              <xsl:if test="Objs/List">
                <input type="submit" value="Copy rows" onclick="this.form.CMDTP.value='CTC'"/>
              </xsl:if>
              <xsl:for-each select="Objs/DocLinks/DL">
                <xsl:text> </xsl:text><a href="{@url}"><xsl:value-of select="@label"/></a>
              </xsl:for-each>
            </div>
            <p><xsl:value-of select="/Root/ControlData/Msg"/></p>
            <div style="position: relative">
              <xsl:apply-templates select="Objs/*"/>
            </div>
          </xsl:for-each>
          <xsl:if test="not(Panels)"><p><xsl:value-of select="ControlData/Msg"/></p></xsl:if>
        </form>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="StartPage">
    <p><xsl:value-of select="/Root/ControlData/User"/>, <xsl:value-of select="/Root/ControlData/Cmp"/></p>
    Program <input type="text" name="PGM" size="10"/>
    <input type="submit" value="Run" onclick="this.form.CMDTP.value='RUN';this.form.CMDVAL.value=this.form.PGM.value"/>
  </xsl:template>

  <!-- The place of an object: its Pos, in characters and lines; an entry field or a caption is one line. -->
  <xsl:template name="pos">
    <xsl:param name="z" select="1"/>
    <xsl:param name="h" select="Pos/@h"/>
    <xsl:attribute name="style">position: absolute; z-index: <xsl:value-of select="$z"/>; left: <xsl:value-of select="Pos/@l"/>ch; top: <xsl:value-of select="Pos/@t * 1.6"/>em<xsl:if test="Pos/@w &gt; 0">; width: <xsl:value-of select="Pos/@w"/>ch</xsl:if><xsl:if test="$h &gt; 1">; height: <xsl:value-of select="$h * 1.6"/>em</xsl:if><xsl:if test="self::Cap">; white-space: nowrap</xsl:if></xsl:attribute>
  </xsl:template>

  <xsl:template match="Cap">
    <span><xsl:call-template name="pos"><xsl:with-param name="h" select="1"/></xsl:call-template><xsl:value-of select="text()"/></span>
  </xsl:template>

  <xsl:template match="EFld">
    <input name="{@name}" value="{text()}" maxlength="{Constr/@maxL}">
      <xsl:call-template name="pos"><xsl:with-param name="h" select="1"/></xsl:call-template>
      <xsl:attribute name="type"><xsl:choose><xsl:when test="@acc = 'HN'">hidden</xsl:when><xsl:otherwise>text</xsl:otherwise></xsl:choose></xsl:attribute>
      <xsl:if test="@acc = 'WD'"><xsl:attribute name="readonly">readonly</xsl:attribute></xsl:if>
    </input>
  </xsl:template>

  <xsl:template match="TextArea">
    <textarea name="{@name}" rows="{@rows}" cols="{@cols}">
      <xsl:call-template name="pos"/>
      <xsl:if test="@acc = 'WD'"><xsl:attribute name="readonly">readonly</xsl:attribute></xsl:if>
      <xsl:value-of select="text()"/>
    </textarea>
  </xsl:template>

  <xsl:template match="CBox">
    <select name="{@name}">
      <xsl:call-template name="pos"/>
      <xsl:if test="@acc = 'WD'"><xsl:attribute name="disabled">disabled</xsl:attribute></xsl:if>
      <xsl:for-each select="CBV">
        <option value="{@val}"><xsl:if test="@sel = 'true'"><xsl:attribute name="selected">selected</xsl:attribute></xsl:if><xsl:value-of select="."/></option>
      </xsl:for-each>
    </select>
  </xsl:template>

  <xsl:template match="Btn | BBtn">
    <input type="submit" value="{text()}" onclick="this.form.CMDTP.value='{@cmd}';this.form.CMDVAL.value='{@val}'">
      <xsl:call-template name="pos"/>
    </input>
  </xsl:template>

  <!-- A dialog's window: a frame under its fields, with its head and, at its foot, its status text. -->
  <xsl:template match="Wnd">
    <fieldset>
      <xsl:call-template name="pos"><xsl:with-param name="z" select="0"/></xsl:call-template>
      <legend><xsl:value-of select="Head"/></legend>
      <span style="position: absolute; bottom: 0.2em"><xsl:value-of select="Sts"/></span>
    </fieldset>
  </xsl:template>

  <!-- A list: the column captions (with a column's position field), then a line a row with its selection box. -->
  <xsl:template match="List">
    <div><xsl:call-template name="pos"/><table border="1">
      <tr>
        <th></th>
        <xsl:for-each select="LView/LCols/LCol">
          <th><xsl:value-of select="Cap"/><xsl:for-each select="EFld"><br/><input type="text" name="{@name}" value="{text()}" size="{../@w}"/></xsl:for-each></th>
        </xsl:for-each>
      </tr>
      <xsl:for-each select="LView/LRows/LR">
        <tr>
          <td><input type="checkbox" name="SELROWS" value="{@name}"><xsl:if test="@sel = 'true'"><xsl:attribute name="checked">checked</xsl:attribute></xsl:if></input></td>
          <xsl:for-each select="LC">
            <td><xsl:if test="@just = 'R'"><xsl:attribute name="align">right</xsl:attribute></xsl:if><xsl:value-of select="."/></td>
          </xsl:for-each>
        </tr>
      </xsl:for-each>
    </table></div>
  </xsl:template>

  <!-- Shown above the objects, or not at all. -->
  <xsl:template match="FKeys | BasicOpts | DocLinks | JGanttData | PHead"/>
</xsl:stylesheet>
