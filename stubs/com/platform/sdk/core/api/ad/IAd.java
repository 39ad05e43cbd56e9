package com.platform.sdk.core.api.ad;

/** Ad SDK stand-in: ad positions. */
public interface IAd {
    enum AD_POS { MIDDLE_TOP, GAME_PASSLEVEL }
}
