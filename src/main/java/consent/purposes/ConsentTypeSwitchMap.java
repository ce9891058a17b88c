/*
 * Builds two lookup tables indexed by ConsentType ordinal that map CONSENT, LEGINT, ADDITIONAL and
 * REQUIRED to 1 through 4, so switch code can branch on fixed ints whatever the enum's declaration
 * order. Both arrays are sized from values() and are filled once, in the static initializer,
 * before any code can read them.
 */
package consent.purposes;

public final class ConsentTypeSwitchMap {
    public static final int[] $SwitchMap$consent$purposes$ConsentType = new int[ConsentType.values().length];
    public static final int[] $SwitchMap$consent$purposes$ConsentType$;

    static {
        ConsentType consent = ConsentType.CONSENT;
        $SwitchMap$consent$purposes$ConsentType[consent.ordinal()] = 1;
        ConsentType legInt = ConsentType.LEGINT;
        $SwitchMap$consent$purposes$ConsentType[legInt.ordinal()] = 2;
        ConsentType additional = ConsentType.ADDITIONAL;
        $SwitchMap$consent$purposes$ConsentType[additional.ordinal()] = 3;
        ConsentType required = ConsentType.REQUIRED;
        $SwitchMap$consent$purposes$ConsentType[required.ordinal()] = 4;
        // The second table is allocated only after the first is filled, and it receives the same
        // four values.
        $SwitchMap$consent$purposes$ConsentType$ = new int[ConsentType.values().length];
        $SwitchMap$consent$purposes$ConsentType$[consent.ordinal()] = 1;
        $SwitchMap$consent$purposes$ConsentType$[legInt.ordinal()] = 2;
        $SwitchMap$consent$purposes$ConsentType$[additional.ordinal()] = 3;
        $SwitchMap$consent$purposes$ConsentType$[required.ordinal()] = 4;
    }
}
