package com.oblaza.touchpool3dcnmm;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int dialog_title_blue=0x7f040001;
        public static final int text_num_gray=0x7f040000;
    }
    public static final class drawable {
        public static final int btn_bg=0x7f020000;
        public static final int btn_normal3=0x7f020001;
        public static final int btn_pressed3=0x7f020002;
        public static final int btn_state3=0x7f020003;
        public static final int close=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int info=0x7f020006;
        public static final int infoicon=0x7f020007;
        public static final int logintittle=0x7f020008;
        public static final int notice_icon=0x7f020009;
        public static final int translucent_background=0x7f02000a;
    }
    public static final class id {
        public static final int frameLayout=0x7f070005;
        public static final int frameLayout1=0x7f070002;
        public static final int item=0x7f070001;
        public static final int itemWebView=0x7f070003;
        public static final int linearLayout=0x7f070000;
        public static final int progressBar1=0x7f070004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int notification_item=0x7f030001;
        public static final int textfield=0x7f030002;
    }
    public static final class string {
        public static final int Cancel=0x7f05000f;
        public static final int Ensure=0x7f05000e;
        public static final int app_name=0x7f050001;
        public static final int bodyHint=0x7f050007;
        public static final int charsetHint=0x7f05000a;
        public static final int check_sign_failed=0x7f050010;
        public static final int confirm_install=0x7f05000d;
        public static final int confirm_install_hint=0x7f05000c;
        public static final int hello=0x7f050000;
        public static final int login_cfg=0x7f050012;
        public static final int notify_urlHint=0x7f050009;
        public static final int out_trade_noHint=0x7f050005;
        public static final int partnerHint=0x7f050003;
        public static final int pay_cfg=0x7f050011;
        public static final int remote_call_failed=0x7f050002;
        public static final int sellerHint=0x7f050004;
        public static final int signTypeHint=0x7f05000b;
        public static final int subjectHint=0x7f050006;
        public static final int total_feeHint=0x7f050008;
    }
    public static final class style {
        public static final int ContentOverlay=0x7f060000;
        public static final int Theme_Transparent=0x7f060001;
    }
}
