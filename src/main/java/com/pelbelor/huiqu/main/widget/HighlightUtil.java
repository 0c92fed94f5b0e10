/*
 * Wraps every occurrence of a substring in a colored HTML font tag, returning the text unchanged
 * when the text or substring is null or blank.
 */
package com.pelbelor.huiqu.main.widget;

public class HighlightUtil {
    /**
     * @param text 待转换的文字
     * @param hightlight 要高亮的文字
     * @param highLightColor 高亮颜色，如红色:#FF0000
     * @return 带有高亮的文字
     */
    public static String convertHightlightText( String text, String hightlight, String highLightColor )
    {
        if( text == null || text.trim().length() == 0 )
            return text;
        if( hightlight == null || hightlight.trim().length() == 0 )
            return text;
        // The color goes in as given, so #FF0000 yields <font color='#FF0000'>word</font>.
        return text.replace( hightlight, "<font color='" + highLightColor + "'>" + hightlight + "</font>" );
    }
}
