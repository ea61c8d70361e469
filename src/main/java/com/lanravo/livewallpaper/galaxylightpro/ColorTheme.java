/*
 * Holds the two colors that the renderer reads when it builds its scene: background and ring, as
 * static ARGB ints shared by the whole process. setTheme overwrites both from a theme name, and
 * any name it does not match, Sapphire included, gets the same pair the fields start with.
 */
package com.lanravo.livewallpaper.galaxylightpro;

public class ColorTheme {
	public static int backgroundColor = 0xFF0064FF;
	public static int ringColor = 0xFF00EAFF;
	
	/**
	 * theme must be non-null, because equals is called on it directly; the match is exact and
	 * case-sensitive.
	 */
	public static void setTheme(String theme) {
		if (theme.equals("Topaz")) {
			backgroundColor = 0xFFCD551B;
			ringColor = 0xFFDCC81C;
		} else if (theme.equals("Ruby")) {
			backgroundColor = 0xFFA01313;
			ringColor = 0xFFFF3333;
		} else if (theme.equals("Emerald")) {
			backgroundColor = 0xFF24CD1B;
			ringColor = 0xFF00FFCC;
		} else if (theme.equals("Rose")) {
			backgroundColor = 0xFFCA4984;
			ringColor = 0xFFDC61FF;
		} else if (theme.equals("Violet")) {
			backgroundColor = 0xFF662D91;
			ringColor = 0xFF799FFF;
		} else if (theme.equals("Gold")) {
			backgroundColor = 0xFFCDCB1B;
			ringColor = 0xFFFFBA00;
		} else if (theme.equals("Silver")) {
			backgroundColor = 0xFFBDBEBD;
			ringColor = 0xFFBCEBF3;
		} else { // Sapphire
			backgroundColor = 0xFF0064FF;
			ringColor = 0xFF00EAFF;
		}
	}
}
