/*
 * Static constants only. The privacy page is a file URL into the app's bundled assets, so it opens
 * without network access.
 */
package com.valrebex.helper;

/**
 * Fixed settings of the app: the contact address, the switch of the online more-apps feed ("1" reads
 * it online; the feed has no address here, so the bundled one is used) and the privacy page.
 */
public class ManagerAds {
    public static final String EMAIL_CONTACT = "contact@mail.example";
    public static final String ON_OFF_DATA = "0";
    public static final String Privacy_police = "file:///android_asset/privacy_policy.html";
}
