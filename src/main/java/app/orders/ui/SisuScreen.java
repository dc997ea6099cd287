package app.orders.ui;

/** The screens of the sign-in/sign-up flow (SiSuActivity shows the one its view model holds). */
public enum SisuScreen {
    LandingFragment, EnterEmailFragment, EnterPasswordFragment, GuestUserWarningFragment, MagicLinkFragment,
    CreatePasswordFragment, UserSignupDetailsFragment
}
