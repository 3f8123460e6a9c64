package co.mobiwise.fastgcm;

public final class R {

	// private constructor
	private R() {
	}
	
	public static final class color {

		// private constructor
		private color() {
		}
		
		public static int common_google_signin_btn_text_dark=0x7f060039;
		
		
		public static int common_google_signin_btn_text_dark_default=0x7f06003a;
		
		
		public static int common_google_signin_btn_text_dark_disabled=0x7f06003b;
		
		
		public static int common_google_signin_btn_text_dark_focused=0x7f06003c;
		
		
		public static int common_google_signin_btn_text_dark_pressed=0x7f06003d;
		
		
		public static int common_google_signin_btn_text_light=0x7f06003e;
		
		
		public static int common_google_signin_btn_text_light_default=0x7f06003f;
		
		
		public static int common_google_signin_btn_text_light_disabled=0x7f060040;
		
		
		public static int common_google_signin_btn_text_light_focused=0x7f060041;
		
		
		public static int common_google_signin_btn_text_light_pressed=0x7f060042;
	}
	
	public static final class drawable {

		// private constructor
		private drawable() {
		}
		
		
		public static int common_full_open_on_phone=0x7f08008b;
		
		
		public static int common_google_signin_btn_icon_dark=0x7f08008c;
		
		
		public static int common_google_signin_btn_icon_dark_focused=0x7f08008d;
		
		
		public static int common_google_signin_btn_icon_dark_normal=0x7f08008e;
		
		
		public static int common_google_signin_btn_icon_light=0x7f080091;
		
		
		public static int common_google_signin_btn_icon_light_focused=0x7f080092;
		
		
		public static int common_google_signin_btn_icon_light_normal=0x7f080093;
		
		
		public static int common_google_signin_btn_text_dark=0x7f080095;
		
		
		public static int common_google_signin_btn_text_dark_focused=0x7f080096;
		
		
		public static int common_google_signin_btn_text_dark_normal=0x7f080097;
		
		
		public static int common_google_signin_btn_text_light=0x7f08009a;
		
		
		public static int common_google_signin_btn_text_light_focused=0x7f08009b;
		
		
		public static int common_google_signin_btn_text_light_normal=0x7f08009c;
	}
	
	public static final class id {

		// private constructor
		private id() {
		}
		
		
		public static int adjust_height=0x7f090057;
		
		
		public static int adjust_width=0x7f090058;
		
		
		public static int auto=0x7f09006c;
		
		
		public static int dark=0x7f0900c7;
		
		
		public static int icon_only=0x7f090186;
		
		
		public static int light=0x7f0901ba;
		
		
		public static int none=0x7f090274;
		
		
		public static int standard=0x7f090343;
		
		
		public static int wide=0x7f0903f3;
	}
	
	public static final class integer {

		// private constructor
		private integer() {
		}
		
		public static int google_play_services_version=0x7f0a0008;
	}
	
	public static final class string {

		// private constructor
		private string() {
		}
		
		public static int app_name=0x7f120044;
		
		public static int common_google_play_services_enable_button=0x7f120083;
		
		public static int common_google_play_services_enable_text=0x7f120084;
		
		public static int common_google_play_services_enable_title=0x7f120085;
		
		public static int common_google_play_services_install_button=0x7f120086;
		
		
		public static int common_google_play_services_install_title=0x7f120088;
		
		
		public static int common_google_play_services_notification_ticker=0x7f12008a;
		
		public static int common_google_play_services_unknown_issue=0x7f12008b;
		public static int common_google_play_services_unsupported_text=0x7f12008c;
		
		public static int common_google_play_services_update_button=0x7f12008d;
		
		public static int common_google_play_services_update_text=0x7f12008e;
		
		public static int common_google_play_services_update_title=0x7f12008f;
		
		public static int common_google_play_services_updating_text=0x7f120090;
		public static int common_google_play_services_wear_update_text=0x7f120091;
		
		public static int common_open_on_phone=0x7f120092;
		
		public static int common_signin_button_text=0x7f120093;
		
		public static int common_signin_button_text_long=0x7f120094;
		
		public static int gcm_defaultSenderId=0x7f1200ec;
	}
	
	public static final class styleable {

		// private constructor
		private styleable() {
		}
		
		/**
		Attributes that can be used with a LoadingImageView. 
		<p>Includes the following attributes:</p>
		<table>
 		 <colgroup align="left" />
		<colgroup align="left" />
		<tr><th>attribute</th><th>description</th></tr>
		<tr><td><code>{@link #LoadingImageView_circleCrop co.mobiwise.fastgcm:circleCrop}</code></td><td></td></tr>
		<tr><td><code>{@link #LoadingImageView_imageAspectRatio co.mobiwise.fastgcm:imageAspectRatio}</code></td><td></td></tr>
		<tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust co.mobiwise.fastgcm:imageAspectRatioAdjust}</code></td><td></td></tr>
		</table>
		@see #LoadingImageView_circleCrop
		@see #LoadingImageView_imageAspectRatio
		@see #LoadingImageView_imageAspectRatioAdjust
		*/
		public static int[] LoadingImageView= {
					0x7f0400df, 0x7f04029d, 0x7f04029e
		};
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#circleCrop}
		attribute's value can be found in the {@link #LoadingImageView} array.
 		@attr name co.mobiwise.fastgcm:circleCrop
		*/
		public static int LoadingImageView_circleCrop=0;
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#imageAspectRatio}
		attribute's value can be found in the {@link #LoadingImageView} array.
 		@attr name co.mobiwise.fastgcm:imageAspectRatio
		*/
		public static int LoadingImageView_imageAspectRatio=1;
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#imageAspectRatioAdjust}
		attribute's value can be found in the {@link #LoadingImageView} array.
 		@attr name co.mobiwise.fastgcm:imageAspectRatioAdjust
		*/
		public static int LoadingImageView_imageAspectRatioAdjust=2;
		/**
		Attributes that can be used with a SignInButton. 
		<p>Includes the following attributes:</p>
		<table>
 		 <colgroup align="left" />
		<colgroup align="left" />
		<tr><th>attribute</th><th>description</th></tr>
		<tr><td><code>{@link #SignInButton_buttonSize co.mobiwise.fastgcm:buttonSize}</code></td><td></td></tr>
		<tr><td><code>{@link #SignInButton_colorScheme co.mobiwise.fastgcm:colorScheme}</code></td><td></td></tr>
		<tr><td><code>{@link #SignInButton_scopeUris co.mobiwise.fastgcm:scopeUris}</code></td><td></td></tr>
		</table>
		@see #SignInButton_buttonSize
		@see #SignInButton_colorScheme
		@see #SignInButton_scopeUris
		*/
		public static int[] SignInButton= {
					0x7f040099, 0x7f040131, 0x7f04049b
		};
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#buttonSize}
		attribute's value can be found in the {@link #SignInButton} array.
 		@attr name co.mobiwise.fastgcm:buttonSize
		*/
		public static int SignInButton_buttonSize=0;
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#colorScheme}
		attribute's value can be found in the {@link #SignInButton} array.
 		@attr name co.mobiwise.fastgcm:colorScheme
		*/
		public static int SignInButton_colorScheme=1;
		/**
		<p>This symbol is the offset where the {@link co.mobiwise.fastgcm.R.attr#scopeUris}
		attribute's value can be found in the {@link #SignInButton} array.
 		@attr name co.mobiwise.fastgcm:scopeUris
		*/
		public static int SignInButton_scopeUris=2;
	}
	
	public static final class attr {

		// private constructor
		private attr() {
		}
		
		public static int buttonSize=0x7f040099;
		public static int scopeUris=0x7f04049b;
		
		public static int circleCrop=0x7f0400df;
		public static int imageAspectRatioAdjust=0x7f04029e;
		public static int imageAspectRatio=0x7f04029d;
		public static int colorScheme=0x7f040131;
	}
}
