package com.rd.pageindicatorview;

public final class R {
  public static final class attr {
    public static final int piv_animationDuration = 2130772465;
    public static final int piv_animationType = 2130772466;
    public static final int piv_autoVisibility = 2130772461;
    public static final int piv_count = 2130772455;
    public static final int piv_dynamicCount = 2130772456;
    public static final int piv_interactiveAnimation = 2130772464;
    public static final int piv_orientation = 2130772452;
    public static final int piv_padding = 2130772458;
    public static final int piv_radius = 2130772457;
    public static final int piv_rtl_mode = 2130772467;
    public static final int piv_scaleFactor = 2130772460;
    public static final int piv_select = 2130772454;
    public static final int piv_selectedColor = 2130772463;
    public static final int piv_strokeWidth = 2130772459;
    public static final int piv_unselectedColor = 2130772462;
    public static final int piv_viewPager = 2130772453;
  }

  public static final class id {
    public static final int auto = 2131820711;
    public static final int color = 2131820765;
    public static final int drop = 2131820766;
    public static final int fill = 2131820670;
    public static final int horizontal = 2131820667;
    public static final int none = 2131820666;
    public static final int off = 2131820772;
    public static final int on = 2131820773;
    public static final int scale = 2131820767;
    public static final int slide = 2131820768;
    public static final int swap = 2131820769;
    public static final int thinWorm = 2131820770;
    public static final int vertical = 2131820668;
    public static final int worm = 2131820771;
  }

  public static final class styleable {
    public static final int[] PageIndicatorView;
    public static final int PageIndicatorView_piv_animationDuration = 13;
    public static final int PageIndicatorView_piv_animationType = 14;
    public static final int PageIndicatorView_piv_autoVisibility = 9;
    public static final int PageIndicatorView_piv_count = 3;
    public static final int PageIndicatorView_piv_dynamicCount = 4;
    public static final int PageIndicatorView_piv_interactiveAnimation = 12;
    public static final int PageIndicatorView_piv_orientation = 0;
    public static final int PageIndicatorView_piv_padding = 6;
    public static final int PageIndicatorView_piv_radius = 5;
    public static final int PageIndicatorView_piv_rtl_mode = 15;
    public static final int PageIndicatorView_piv_scaleFactor = 8;
    public static final int PageIndicatorView_piv_select = 2;
    public static final int PageIndicatorView_piv_selectedColor = 11;
    public static final int PageIndicatorView_piv_strokeWidth = 7;
    public static final int PageIndicatorView_piv_unselectedColor = 10;
    public static final int PageIndicatorView_piv_viewPager = 1;

    static {
      PageIndicatorView = new int[] {
        0x7f0101e4,
        0x7f0101e5,
        0x7f0101e6,
        0x7f0101e7,
        0x7f0101e8,
        0x7f0101e9,
        0x7f0101ea,
        0x7f0101eb,
        0x7f0101ec,
        0x7f0101ed,
        0x7f0101ee,
        0x7f0101ef,
        0x7f0101f0,
        0x7f0101f1,
        0x7f0101f2,
        0x7f0101f3
      };
    }
  }
}
