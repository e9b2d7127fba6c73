/*
 * Holds fixed Android resource ids for drawables and strings as compile-time int constants,
 * grouped in two nested classes. They are literal numbers rather than references to a generated
 * resource class. They therefore stay correct only while the app's resource table assigns these
 * same ids; adding, removing or reordering resources can shift them.
 */
package unnamed;

public final class GmsResources {
	/**
	 * Drawable ids share their upper 16 bits. For example, 2131230841 is 0x7F080079: 0x7F is the
	 * app package byte, 0x08 the type and 0x0079 the entry index.
	 */
	public final static class DrawableRes {
		public final static int common_full_open_on_phone = 2131230841;
		public final static int common_google_signin_btn_icon_dark = 2131230842;
		public final static int common_google_signin_btn_icon_dark_focused = 2131230843;
		public final static int common_google_signin_btn_icon_dark_normal = 2131230844;
		public final static int common_google_signin_btn_icon_dark_normal_background = 2131230845;
		public final static int common_google_signin_btn_icon_disabled = 2131230846;
		public final static int common_google_signin_btn_icon_light = 2131230847;
		public final static int common_google_signin_btn_icon_light_focused = 2131230848;
		public final static int common_google_signin_btn_icon_light_normal = 2131230849;
		public final static int common_google_signin_btn_icon_light_normal_background = 2131230850;
		public final static int common_google_signin_btn_text_dark = 2131230851;
		public final static int common_google_signin_btn_text_dark_focused = 2131230852;
		public final static int common_google_signin_btn_text_dark_normal = 2131230853;
		public final static int common_google_signin_btn_text_dark_normal_background = 2131230854;
		public final static int common_google_signin_btn_text_disabled = 2131230855;
		public final static int common_google_signin_btn_text_light = 2131230856;
		public final static int common_google_signin_btn_text_light_focused = 2131230857;
		public final static int common_google_signin_btn_text_light_normal = 2131230858;
		public final static int common_google_signin_btn_text_light_normal_background = 2131230859;
		/**
		 * The jump from 2131230859 to 2131230877 shows the ids are not contiguous, so none can be
		 * derived from another by adding an offset.
		 */
		public final static int googleg_disabled_color_18 = 2131230877;
		public final static int googleg_standard_color_18 = 2131230878;
	}

	/**
	 * String ids share 0x7F0D in their upper bits; 2131558470 is 0x7F0D0046.
	 */
	public static final class StringRes {
		public final static int common_google_play_services_enable_button = 2131558470;
		public final static int common_google_play_services_enable_text = 2131558471;
		public final static int common_google_play_services_enable_title = 2131558472;
		public final static int common_google_play_services_install_button = 2131558473;
		public final static int common_google_play_services_install_text = 2131558474;
		public final static int common_google_play_services_install_title = 2131558475;
		public final static int common_google_play_services_notification_channel_name = 2131558476;
		public final static int common_google_play_services_notification_ticker = 2131558477;
		/**
		 * 2131558479 follows 2131558477 with 2131558478 skipped, another gap in the sequence.
		 */
		public final static int common_google_play_services_unsupported_text = 2131558479;
		public final static int common_google_play_services_update_button = 2131558480;
		public final static int common_google_play_services_update_text = 2131558481;
		public final static int common_google_play_services_update_title = 2131558482;
		public final static int common_google_play_services_updating_text = 2131558483;
		public final static int common_google_play_services_wear_update_text = 2131558484;
		public final static int common_open_on_phone = 2131558485;
		public final static int common_signin_button_text = 2131558486;
		public final static int common_signin_button_text_long = 2131558487;
	}
}
