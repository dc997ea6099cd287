package onboarding;

/** The onboarding messages, in the order the pager shows them. */
public enum OnboardingMessageType {
    ONE, TWO, THREE, FOUR, FIVE, SIX
}
