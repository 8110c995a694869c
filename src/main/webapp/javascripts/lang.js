// Client language texts. Context.createClientLanguageFiles writes lang_<code>.js from this template.
var LNG_OK = "<%CON/XO_0041%>";
var LNG_CANCEL = "<%CON/XO_0038%>";
var LNG_YES = "<%CON/X__0038%>"; var LNG_NO = "<%CON/X__0037%>";
var LNG_REFRESH = "<%CON/XO_0033%>";
var LNG_PREVIOUS = "<%CON/XO_0098%>";
var LNG_NEXT = "<%CON/XO_0025%>";
var LNG_BROWSE = "<%CON/XO_0084%>";
var LNG_SERVER_NOT_AVAILABLE = "<%MSG/The application server is currently not available.%>";
var LNG_GENERAL_ERROR = "<%MSG/XT_0002%>";
