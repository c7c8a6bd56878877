package com.melvotra.sdk;

public final class R {
  private R() {}

  public static final class color {
    public static int background=0x7f060026;

    public static int background800=0x7f060027;

    public static int background900=0x7f060028;

    public static int black=0x7f060030;

    public static int black_70=0x7f060031;

    public static int bug=0x7f060046;

    public static int colorAccent=0x7f060050;

    public static int colorPrimary=0x7f060051;

    public static int colorPrimaryDark=0x7f060052;

    public static int dark=0x7f060097;

    public static int dragon=0x7f0600c6;

    public static int electric=0x7f0600c7;

    public static int fairy=0x7f0600ca;

    public static int fighting=0x7f0600cb;

    public static int fire=0x7f0600cc;

    public static int flying=0x7f0600cd;

    public static int ghost=0x7f0600d0;

    public static int grass=0x7f0600d1;

    public static int gray_21=0x7f0600d6;

    public static int ground=0x7f0600e8;

    public static int ice=0x7f0600ec;

    public static int md_amber_700=0x7f060345;

    public static int md_blue_100=0x7f060346;

    public static int md_blue_200=0x7f060347;

    public static int md_green_100=0x7f060348;

    public static int md_green_200=0x7f060349;

    public static int md_orange_100=0x7f06034a;

    public static int md_orange_200=0x7f06034b;

    public static int md_yellow_100=0x7f06034c;

    public static int md_yellow_200=0x7f06034d;

    public static int poison=0x7f060396;

    public static int psychic=0x7f0603ab;

    public static int rock=0x7f0603b6;

    public static int skyBlue=0x7f0603c0;

    public static int steel=0x7f0603c1;

    public static int water=0x7f0603e2;

    public static int white=0x7f0603e3;

    public static int white_12=0x7f0603e4;

    public static int white_56=0x7f0603e5;

    public static int white_70=0x7f0603e6;

    public static int white_87=0x7f0603e7;

    public static int white_93=0x7f0603e8;

    public static int yellow=0x7f0603ec;

    private color() {}
  }

  public static final class drawable {
    public static int ic_delete=0x7f080151;

    public static int ic_find=0x7f080155;

    private drawable() {}
  }

  public static final class id {
    public static int loading=0x7f0a0487;

    public static int spin_kit=0x7f0a07ec;

    public static int webview=0x7f0a0973;

    public static int webview_activity=0x7f0a0974;

    private id() {}
  }

  public static final class layout {
    public static int loading=0x7f0d01ed;

    public static int webview_activity=0x7f0d0278;

    private layout() {}
  }

  public static final class string {
    public static int app_name=0x7f13002c;

    public static int buy=0x7f13004e;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f14000b;

    public static int Theme_AppCompat_Transparent_NoActionBar=0x7f140334;

    public static int Theme_AppCompat_Transparent_NoActionBar2=0x7f140335;

    private style() {}
  }
}
