/*
 * Four consent kinds; ConsentTypeSwitchMap maps each one's ordinal to a case number.
 */
package consent.purposes;

public enum ConsentType {
    CONSENT,
    LEGINT,
    ADDITIONAL,
    REQUIRED
}
