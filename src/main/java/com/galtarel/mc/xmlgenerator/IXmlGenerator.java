package com.galtarel.mc.xmlgenerator;

import com.galtarel.mc.dlg.browse.IBrowse;
import com.galtarel.mc.dlg.confirm.IConfirm;
import com.galtarel.mc.dlg.generic.IGenericDialog;
import com.galtarel.mc.dlg.text.IText;
import com.galtarel.mc.session.ISession;
import com.galtarel.mc.session.ISessionInstance;

import java.util.List;
import java.util.Map;

/**
 * This interface provides access to generate an
 * XML string given the appropriate
 * ISessionInstance input
 */
public interface IXmlGenerator {

    /**
     * Generate an XML document based on the ISessionInstance that is
     * sent along.
     *
     * @param p_Session   Session as input to the generator
     * @param p_ActiveFormats	The active record formats, each a list whose first element is the RecordFormat
     * @param p_ViewPanels	The view panels, keyed by record format name
     * @return the generated XML
     */
    public String generate(ISessionInstance p_Session,
                                 List p_ActiveFormats,
                                 Map p_ViewPanels);

    /**
     * @param p_Session   Session as input to the generator
     * @param p_Data	Data for the start page; its MSG_ERROR entry is the message shown
     * @return the generated XML
     */
     public String generate(final ISession p_Session, final Map p_Data);

    /**
     * Method generateBrowse.
     * @param p_Session   Session as input to the generator
     * @param p_Browse	The IBrowse representing the contents in generate XML
     * @return String representing contents generate browse
     */
    String generateBrowse(ISessionInstance p_Session, IBrowse p_Browse);

    /**
     * Method generateConfirm creates a confirm XML
     *
     * @param p_Session  Session to be used for generating XML.
     * @param p_Confirm  Content of the confirm to be generated.
     * @return XML.
     */
    String generateConfirm(final ISessionInstance p_Session,
                           final IConfirm p_Confirm);

    /**
     * Method called to generate a GenericDialog.
     *
     * @param p_Session Session to be used for generating XML.
     * @param p_Dialog  Content of the dialog to be generated.
     * @return XML.
     */
    String generateGenericDialog(ISessionInstance p_Session, IGenericDialog p_Dialog);

    /**
     * Method used to generate Text messages.
     *
     * @param p_Session Session to be used for generating XML.
     * @param p_Text Content of the Text to be generated.
     * @return XML.
     */
    String generateText(ISessionInstance p_Session,IText p_Text);



    /**
     * Method generateSilentLogonResult.
     *
     * @param p_Session   Session as input to the generator
     * @param p_Code - Result code
     * @param p_Message - Result message
     * @return XML.
     */
    String generateSilentLogonResult(ISession p_Session,
                                     int p_Code,
                                     String p_Message);

    /**
     * Method generateContainerResult.
     *
     * @param p_Code - Result code
     * @param p_Message - Result message
     * @return XML.
     */
    String generateContainerResult(int p_Code, String p_Message);
    /**
     * Destroys the generator.
     */
    public void destroy();
    
    
    /**
     * Method generateXmlToClipboard
     * @param p_session Session to be used for generating XML.
     * @param p_ActiveFormats The active record formats, each a list whose first element is the RecordFormat
     * @param p_ViewPanels The view panels, keyed by record format name
     * @return XML.
     */
    public String generateXmlToClipboard(ISessionInstance p_session,
            						List p_ActiveFormats,
            						Map p_ViewPanels);
    	
    /**
     * Method generateXmlToClipboardInBrowse
     * @param p_session Session to be used for generating XML.
     * @return XML.
     */
    public String generateXmlToClipboardInBrowse(ISessionInstance p_session);
	

}
