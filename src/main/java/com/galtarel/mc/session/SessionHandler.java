package com.galtarel.mc.session;

public class SessionHandler {
}
