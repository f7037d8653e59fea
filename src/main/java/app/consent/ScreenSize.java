/*
 * Looks up the running device's model string in hard-coded tables to get a screen width in
 * millimetres and a pitch90 value, and answers whether the device has a compass and whether it
 * counts as a large screen. All lookup work happens once, in the constructor. It walks a deeply
 * nested chain of exact string tests and leaves its results in two fields, which the getters
 * return unchanged. The exit a path takes decides pitch90: a direct return keeps the field default
 * or writes its own value, while breaks out of the labeled blocks pickWidth, pitchNinety and
 * pitchNinetyOne apply 90.0 or 91.0 on the way out. hasCompass and isLargeScreen read the Context
 * given at construction, and each has its own answer when that Context is null.
 */
package app.consent;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Maps the device's Build.MODEL string to a width in millimetres and a pitch90 value (the raw
 * pitch in degrees that counts as 90) and answers two device questions from it. Matching is exact String.equals, so case, spacing and punctuation must match
 * an entry character for character. Within the constructor the first matching test along the
 * branch order wins. Unlisted models get a width of -1 and a pitch90 of 89.5.
 */
public final class ScreenSize {
    /**
     * Kept only for hasCompass and isLargeScreen; the constructor's lookup never reads it. It may
     * be null, and both methods test for null before using it, each with a different fallback.
     */
    private final Context context;
    /**
     * Read once by a field initializer, which Java runs before the constructor body, so the lookup
     * and both query methods compare against the same string for the life of the object. Every
     * comparison in the class is case-sensitive, including the startsWith prefix tests in
     * isLargeScreen.
     */
    private final String model = Build.MODEL;
    /**
     * Set on every path through the constructor, so its zero default is never visible once
     * construction completes. Every listed model gets a positive width, and only the unlisted
     * fallback yields a value at or below zero, which isLargeScreen tests for.
     */
    private float widthMm;
    /**
     * This default is the final pitch90 for every branch that returns without assigning pitch90.
     * That includes the -1 fallback for unlisted models, so a pitch90 of 89.5 alone says nothing
     * about whether the model was found.
     */
    private float pitch90 = 89.5F;

    // Per-model lookup on Build.MODEL; models not listed end with a width of -1.
    public ScreenSize(Context context) {
        // The lookup below makes no platform calls, so a null context still produces a full width
        // and pitch90; only the two query methods depend on it.
        this.context = context;
        // wideWidth is read only after leaving pitchNinetyOne. Every break out of that block and
        // each of the three outermost else branches assigns it first, which satisfies definite
        // assignment.
        float wideWidth;
        // Any path that reaches the end of this labeled block, by a break or by the three
        // outermost else branches, copies wideWidth into widthMm and sets pitch90 to 91.0. Paths
        // that return inside the block skip this. So a wideWidth assignment means a pitch90 of
        // 91.0; a direct widthMm assignment followed by return keeps the 89.5 default unless
        // pitch90 is also set.
        pitchNinetyOne: {
            // The three outer tests are negated. A model in one of these groups skips the whole
            // inner chain and takes one of the else branches near the end of the constructor:
            // SM-X900 and SM-X906 get 314.5, the next group 266.0, the third 237.0. All three get
            // pitch90 91.0.
            if (!model.equals("SM-X900") && !model.equals("SM-X906")) {
                // Reached only when the model is neither SM-X900 nor SM-X906. Example: SM-T970
                // fails this negated test, so control jumps straight past the whole inner chain to
                // the 266.0 else, and none of the phone or smaller-tablet groups is ever checked
                // for it.
                if (!model.equals("SM-X800") && !model.equals("SM-X806") && !model.equals("SM-T970") && !model.equals("SM-T976B") && !model.equals("SM-T975") && !model.equals("SM-T733") && !model.equals("SM-T730") && !model.equals("SM-T736B")) {
                    // Third outer group. A model here, such as SM-X700, takes the 237.0 else. Only
                    // models outside all three outer groups reach the F-04H test and the
                    // pitchNinety block below.
                    if (!model.equals("SM-T870") && !model.equals("SM-T875") && !model.equals("SM-T876B") && !model.equals("SM-X700") && !model.equals("SM-X706")) {
                        // F-04H returns before the pitchNinety exit and so keeps 89.5. The
                        // SM-T720 group below has the same 226.0 width but gets 90.0.
                        if (model.equals("F-04H")) {
                            widthMm = 226.0F;
                            return;
                        }
                        // A break out of pitchNinety lands on the pitch90 = 90.0 assignment
                        // after the block. Every branch that breaks here has already written
                        // widthMm itself, because no copy from width or wideWidth happens on this
                        // path. Example: Redmi Note 8 Pro gives 135.0 and 90.0.
                        pitchNinety: {
                            // This test is negated too. The listed models take the else branch
                            // that sets widthMm to 226.0 and then leave through pitchNinety with
                            // 90.0.
                            if (!model.equals("SM-T720") && !model.equals("SM-T725") && !model.equals("SM-T860") && !model.equals("SM-T865") && !model.equals("SM-T837T") && !model.equals("SM-T590") && !model.equals("SM-T595") && !model.equals("SM-T595N") && !model.equals("SM-X200") && !model.equals("SM-X205")) {
                                // Declared without a value. Java's definite-assignment rule
                                // requires every path that reaches the widthMm = width copy after
                                // pickWidth to assign it, and each break pickWidth and each
                                // terminal else branch does. Paths that return never reach the
                                // copy, so they need no width value.
                                float width;
                                // A break out of pickWidth, or reaching its end, copies width into
                                // widthMm and then falls into the pitch90 = 90.0 assignment. So a
                                // width assignment means a pitch90 of 90.0. Example: KFARWI gives
                                // 129.2 and 90.0, and Nexus 10 gives 216.8 and 90.0.
                                pickWidth: {
                                    // Negated: the six names listed here fall to the final else of
                                    // this chain and get 225.3 with 90.0. Every other model
                                    // continues to the Nexus 10 test.
                                    if (!model.equals("SM-T500") && !model.equals("SM-T505") && !model.equals("SM-P610") && !model.equals("SM-P615") && !model.equals("SM-P613") && !model.equals("SM-P619")) {
                                        // The one model in this chain that leaves pickWidth by
                                        // plain fall-through to the end of the block instead of an
                                        // explicit break. Its width is then copied after the block
                                        // like the others.
                                        if (model.equals("Nexus 10")) {
                                            width = 216.8F;
                                        } else if (!model.equals("SM-T510") && !model.equals("SM-T515") && !model.equals("SM-T515N") && !model.equals("SM-T580") && !model.equals("SM-T585") && !model.equals("SM-P585") && !model.equals("SM-P585N0")) {
                                            // LM-T600 has the same 217.5 width as the group above
                                            // but returns directly, so its pitch90 stays 89.5
                                            // instead of 90.0.
                                            if (model.equals("LM-T600")) {
                                                widthMm = 217.5F;
                                                return;
                                            }
                                            // These three names return with 196.5 and the 89.5
                                            // default, because nothing writes pitch90 on this
                                            // path.
                                            if (model.equals("SM-T820") || model.equals("SM-T825") || model.equals("SM-T825N0")) {
                                                widthMm = 196.5F;
                                                return;
                                            }
                                            // 189.0 with pitch90 89.5. As with the groups just
                                            // above, a direct return skips both the width copy and
                                            // the 90.0 assignment.
                                            if (model.equals("SM-T220") || model.equals("SM-T225")) {
                                                widthMm = 189.0F;
                                                return;
                                            }
                                            // Each width assignment in this if/else chain falls to
                                            // the end of pickWidth and so gets pitch90 90.0.
                                            // Example: SM-T307U gives 180.8 and 90.0.
                                            if (model.equals("SM-T307U")) {
                                                width = 180.8F;
                                            } else if (model.equals("SM-P200") || model.equals("SM-P205")) {
                                                // SM-P200 and SM-P205 take the same fall-through as
                                                // SM-T307U: 172.2 is copied into widthMm after
                                                // pickWidth, and then pitch90 becomes 90.0.
                                                width = 172.2F;
                                            } else {
                                                // The first group in this chain that writes pitch90
                                                // itself. Example: SM-T290 gives 172.0 and 87.5.
                                                // That is 0.2 mm narrower than SM-P200 but 2.5 lower
                                                // in pitch90, because this group returns instead of
                                                // falling through pickWidth.
                                                if (model.equals("SM-T395") || model.equals("SM-T380") || model.equals("SM-T290") || model.equals("SM-T295") || model.equals("SM-T375S") || model.equals("SM-T377T") || model.equals("SAMSUNG-SM-T377A")) {
                                                    widthMm = 172.0F;
                                                    pitch90 = 87.5F;
                                                    return;
                                                }
                                                // SM-F926N and SM-F936U return with 149.7 and 90.5.
                                                // At 149.7 the width is just under the 150.0
                                                // threshold in isLargeScreen, so these two models
                                                // are not counted as large by width.
                                                if (model.equals("SM-F926N") || model.equals("SM-F936U")) {
                                                    widthMm = 149.7F;
                                                    pitch90 = 90.5F;
                                                    return;
                                                }
                                                // The SM-G988 names use width, so they end with
                                                // 144.0 and 90.0 after the pickWidth copy. The else
                                                // that follows holds every remaining phone group.
                                                if (model.equals("SM-G988N") || model.equals("SM-G988B") || model.equals("SM-G988U") || model.equals("SM-G988U1") || model.equals("SM-G988W")) {
                                                    width = 144.0F;
                                                } else {
                                                    // 144.6 and 90.5 by direct return. The width is 0.6
                                                    // mm above the SM-G988 group, but the exit differs,
                                                    // so pitch90 differs by 0.5.
                                                    if (model.equals("SM-N986N") || model.equals("SM-N986B") || model.equals("SM-N986U") || model.equals("SM-N986U1") || model.equals("SM-N985F") || model.equals("SM-N986W")) {
                                                        widthMm = 144.6F;
                                                        pitch90 = 90.5F;
                                                        return;
                                                    }
                                                    // Only the width is set, so this model keeps the
                                                    // 89.5 pitch90.
                                                    if (model.equals("motorola razr plus 2023")) {
                                                        widthMm = 147.0F;
                                                        return;
                                                    }
                                                    // 143.9 and 89.0. This group writes pitch90 itself,
                                                    // so a change to the field default would not affect
                                                    // it, unlike the razr entry just above, which relies
                                                    // on that default.
                                                    if (model.equals("SM-G998N") || model.equals("SM-G998B") || model.equals("SM-G998U") || model.equals("SM-G998U1") || model.equals("SM-G998W")) {
                                                        widthMm = 143.9F;
                                                        pitch90 = 89.0F;
                                                        return;
                                                    }
                                                    // Twelve names return with 142.5 and an explicit
                                                    // 89.5. The value matches the field default, but
                                                    // because it is written here, this group keeps 89.5
                                                    // even if the default changes.
                                                    if (model.equals("SM-S916N") || model.equals("SM-S918N") || model.equals("SM-S918B") || model.equals("SM-S918U") || model.equals("SM-S911U") || model.equals("SM-S918W") || model.equals("SM-S908N") || model.equals("SM-S908W") || model.equals("SM-S908U") || model.equals("SM-S908U1") || model.equals("SM-S908E") || model.equals("SM-S908B")) {
                                                        widthMm = 142.5F;
                                                        pitch90 = 89.5F;
                                                        return;
                                                    }
                                                    // Ten names return with 140.5 and 90.5. Any of them
                                                    // ends the lookup before the SM-G986 negated test
                                                    // below.
                                                    if (model.equals("SM-N976N") || model.equals("SM-N976U") || model.equals("SC-01M") || model.equals("SM-N976B") || model.equals("SM-N975F") || model.equals("SM-N975U") || model.equals("SM-N975U1") || model.equals("SM-N975W") || model.equals("SM-N975C") || model.equals("SM-N9750")) {
                                                        widthMm = 140.5F;
                                                        pitch90 = 90.5F;
                                                        return;
                                                    }
                                                    // Three names from different families share 144.5
                                                    // and keep the 89.5 default. Entries are grouped by
                                                    // shared result, not by any name prefix.
                                                    if (model.equals("LM-G900N") || model.equals("LM-Q730") || model.equals("motorola edge 5G UW (2021)")) {
                                                        widthMm = 144.5F;
                                                        return;
                                                    }
                                                    // Negated: the seven SM-G986 and SM-G985 names skip
                                                    // everything up to the matching else and get 141.0
                                                    // through pickWidth, ending with 90.0.
                                                    if (!model.equals("SM-G986N") && !model.equals("SM-G986B") && !model.equals("SM-G986U") && !model.equals("SM-G986U1") && !model.equals("SM-G986W") && !model.equals("SM-G985F") && !model.equals("SM-G985B")) {
                                                        // 140.0 with the 89.5 default. It is reached only
                                                        // after the SM-G986 group has been excluded by the
                                                        // negated test.
                                                        if (model.equals("Pixel 7 Pro")) {
                                                            widthMm = 140.0F;
                                                            return;
                                                        }
                                                        // 137.3 through pickWidth gives 90.0. The SM-N960
                                                        // group further down reaches the same 137.3 through
                                                        // its own else branch.
                                                        if (model.equals("SM-G977N") || model.equals("SM-G977B") || model.equals("SM-G977U")) {
                                                            width = 137.3F;
                                                        } else if (model.equals("SM-F700N") || model.equals("SM-F707N")) {
                                                            // 135.3 and 90.0 through the shared width copy after
                                                            // pickWidth.
                                                            width = 135.3F;
                                                        } else if (model.equals("SM-F711N") || model.equals("SM-F711B")) {
                                                            // 143.1 and 90.0 likewise. The final else of this
                                                            // three-way chain holds all remaining phones.
                                                            width = 143.1F;
                                                        } else {
                                                            // Returns before any width copy, so 142.0 pairs with
                                                            // the default 89.5, not with the 90.0 that the three
                                                            // width branches just above get.
                                                            if (model.equals("moto g(100)")) {
                                                                widthMm = 142.0F;
                                                                return;
                                                            }
                                                            // 140.4 and 89.0 by direct return; no later
                                                            // assignment touches either field on this path.
                                                            if (model.equals("SM-G996N") || model.equals("SM-G996B") || model.equals("SM-G996U1") || model.equals("SM-G996W")) {
                                                                widthMm = 140.4F;
                                                                pitch90 = 89.0F;
                                                                return;
                                                            }
                                                            // 139.9 and 90.5. This group and the next are only
                                                            // 0.5 mm apart but differ by 1.5 in pitch90, because
                                                            // each writes its own value.
                                                            if (model.equals("SM-N981N") || model.equals("SM-N981B") || model.equals("SM-N980F") || model.equals("SM-N770F")) {
                                                                widthMm = 139.9F;
                                                                pitch90 = 90.5F;
                                                                return;
                                                            }
                                                            // Nine names return with 139.4 and 89.0.
                                                            if (model.equals("SM-A705FN") || model.equals("SM-A705MN") || model.equals("SM-A715F") || model.equals("SM-A725F") || model.equals("SM-A736B") || model.equals("SM-M515F") || model.equals("SM-M625F") || model.equals("SM-A805F") || model.equals("SM-A908N")) {
                                                                widthMm = 139.4F;
                                                                pitch90 = 89.0F;
                                                                return;
                                                            }
                                                            // 138.0 with the 89.5 default. The SM-A135F group
                                                            // below has the same width but writes 89.0, so the
                                                            // two entries differ only in pitch90.
                                                            if (model.equals("moto g power (2021)") || model.equals("moto g82 5G")) {
                                                                widthMm = 138.0F;
                                                                return;
                                                            }
                                                            // The three Redmi Note 9 names use width and so end
                                                            // with 139.3 and 90.0. The next test reaches 90.0
                                                            // through pitchNinety instead.
                                                            if (model.equals("Redmi Note 9S") || model.equals("Redmi Note 9 Pro") || model.equals("Redmi Note 9 Pro Max")) {
                                                                width = 139.3F;
                                                            } else {
                                                                // widthMm is assigned directly before the break
                                                                // because pitchNinety does not copy any width
                                                                // variable. The result is 135.0 and 90.0.
                                                                if (model.equals("Redmi Note 8 Pro")) {
                                                                    widthMm = 135.0F;
                                                                    break pitchNinety;
                                                                }
                                                                // 138.0 and 89.0 by direct return. This is the same
                                                                // width as the moto g power (2021) entry above,
                                                                // which keeps 89.5.
                                                                if (model.equals("SM-A135F") || model.equals("SM-A235F")) {
                                                                    widthMm = 138.0F;
                                                                    pitch90 = 89.0F;
                                                                    return;
                                                                }
                                                                // 136.9 and 90.5. The direct return means the 90.0
                                                                // assignment after pitchNinety never overwrites the
                                                                // 90.5.
                                                                if (model.equals("SM-S906N") || model.equals("SM-S906U") || model.equals("SM-S906B") || model.equals("SM-S906W")) {
                                                                    widthMm = 136.9F;
                                                                    pitch90 = 90.5F;
                                                                    return;
                                                                }
                                                                // Seven names return with 134.6 and an explicit
                                                                // 89.5, equal to the field default.
                                                                if (model.equals("SM-G781N") || model.equals("SM-G781B") || model.equals("SM-G781V") || model.equals("SM-G781W") || model.equals("SM-G780F") || model.equals("SM-G780G") || model.equals("SM-G7810")) {
                                                                    widthMm = 134.6F;
                                                                    pitch90 = 89.5F;
                                                                    return;
                                                                }
                                                                // Twelve names return with 135.4 and 90.5.
                                                                if (model.equals("SM-A515F") || model.equals("SM-A515W") || model.equals("SM-A516U") || model.equals("SM-M317F") || model.equals("SM-A525F") || model.equals("SM-A526U") || model.equals("SM-A526W") || model.equals("SM-A526B") || model.equals("SM-A528B") || model.equals("SM-A528N") || model.equals("SM-A536E") || model.equals("SM-A536B")) {
                                                                    widthMm = 135.4F;
                                                                    pitch90 = 90.5F;
                                                                    return;
                                                                }
                                                                // Same width as the large group below, but a direct
                                                                // return keeps 89.5 here. The group below breaks to
                                                                // pitchNinety and gets 90.0.
                                                                if (model.equals("LM-K410")) {
                                                                    widthMm = 136.0F;
                                                                    return;
                                                                }
                                                                // These models get 136.0 and 90.0 through
                                                                // pitchNinety, not the 89.5 default.
                                                                if (model.equals("SM-A326B") || model.equals("SM-A326U") || model.equals("SM-A325F") || model.equals("SM-A325M") || model.equals("SM-A217N") || model.equals("SM-A217F") || model.equals("SM-A217M") || model.equals("SM-A215U") || model.equals("SM-A215U1") || model.equals("SM-A125F") || model.equals("SM-A125U") || model.equals("SM-A125M") || model.equals("SM-A127F") || model.equals("SM-A022F") || model.equals("SM-A025U1") || model.equals("SM-A025G") || model.equals("SM-A025F") || model.equals("SM-A025M") || model.equals("SM-A032F") || model.equals("SM-A035M") || model.equals("SM-A037F") || model.equals("SM-A037M") || model.equals("SM-A045F") || model.equals("SM-A047F") || model.equals("SM-F127G") || model.equals("SM-M127G") || model.equals("SM-M127F")) {
                                                                    widthMm = 136.0F;
                                                                    break pitchNinety;
                                                                }
                                                                // Six names return with 135.5 and the 89.5 default.
                                                                if (model.equals("moto g(30)") || model.equals("moto e32(s)") || model.equals("moto g pure") || model.equals("moto g 5G (2022)") || model.equals("moto g play (XT2093DL)") || model.equals("moto e(7) plus")) {
                                                                    widthMm = 135.5F;
                                                                    return;
                                                                }
                                                                // 135.0 with 89.5. Redmi Note 8 Pro above also has
                                                                // 135.0 but leaves through pitchNinety with 90.0.
                                                                if (model.equals("SM-A207F") || model.equals("SM-A207M") || model.equals("LYA-L29") || model.equals("LM-V500N") || model.equals("LM-V500V") || model.equals("LM-V409V") || model.equals("LM-V405")) {
                                                                    widthMm = 135.0F;
                                                                    return;
                                                                }
                                                                // The negated test that follows sends its group to
                                                                // the else that sets width to 137.3, so both this
                                                                // group (132.8) and that one leave with pitch90 90.0.
                                                                if (model.equals("SM-G975N") || model.equals("SM-G975F") || model.equals("SM-G975U") || model.equals("SC-04L") || model.equals("SM-G975W")) {
                                                                    width = 132.8F;
                                                                } else if (!model.equals("SM-N960N") && !model.equals("SM-N960F") && !model.equals("SM-N9600") && !model.equals("SM-N960U") && !model.equals("SM-N960U1") && !model.equals("SM-N960W")) {
                                                                    // wideWidth paths leave through pitchNinetyOne:
                                                                    // 135.1 and 91.0.
                                                                    if (model.equals("SM-A315N") || model.equals("SM-A315F") || model.equals("SM-A315G") || model.equals("SM-A336M") || model.equals("SM-A336B") || model.equals("SM-G990U")) {
                                                                        wideWidth = 135.1F;
                                                                        break pitchNinetyOne;
                                                                    }
                                                                    // 132.7 with pitch90 91.0 through pitchNinetyOne.
                                                                    if (model.equals("SM-A505F") || model.equals("SM-A505FM") || model.equals("SM-A505FN") || model.equals("SM-A505G") || model.equals("SM-A505GT") || model.equals("SM-A505U") || model.equals("SM-S506DL") || model.equals("SM-A507FN") || model.equals("SM-A305N") || model.equals("SM-A305F") || model.equals("SM-A305G") || model.equals("SM-A305GT") || model.equals("SM-A305YN") || model.equals("SM-M215F") || model.equals("SM-M305F") || model.equals("SM-M307F") || model.equals("SM-M315F") || model.equals("SM-M107F") || model.equals("SM-M115F") || model.equals("SM-M115M") || model.equals("SM-A115F") || model.equals("SM-A115M") || model.equals("SM-A307G") || model.equals("SM-A307GN") || model.equals("SM-A307GT") || model.equals("SM-A307FN") || model.equals("SC-02M") || model.equals("SM-A205F") || model.equals("SM-A205G") || model.equals("SM-A205U") || model.equals("SM-A205U1") || model.equals("SM-A205W") || model.equals("SM-A205YN") || model.equals("SM-S205DL")) {
                                                                        wideWidth = 132.7F;
                                                                        break pitchNinetyOne;
                                                                    }
                                                                    // 133.5 and 91.0. Like the other wideWidth breaks,
                                                                    // this jumps past every enclosing block to the copy
                                                                    // at the very end of the constructor.
                                                                    if (model.equals("SM-A225F") || model.equals("SM-A225M")) {
                                                                        wideWidth = 133.5F;
                                                                        break pitchNinetyOne;
                                                                    }
                                                                    // Five names return with 138.0 and the 89.5 default.
                                                                    if (model.equals("moto z4") || model.equals("motorola one zoom") || model.equals("moto g power") || model.equals("moto g power (XT2041DL)") || model.equals("moto g stylus")) {
                                                                        widthMm = 138.0F;
                                                                        return;
                                                                    }
                                                                    // A direct return: 136.5 with the default 89.5. Like
                                                                    // the entries around it, this one sets no pitch90,
                                                                    // so changing the field default would change its
                                                                    // result.
                                                                    if (model.equals("Pixel 4 XL")) {
                                                                        widthMm = 136.5F;
                                                                        return;
                                                                    }
                                                                    // 127.0 and 89.5 by direct return.
                                                                    if (model.equals("Pixel 3 XL")) {
                                                                        widthMm = 127.0F;
                                                                        return;
                                                                    }
                                                                    // 132.5 and 89.5. The LM-Q720 and LM-G710N entries
                                                                    // further down give the same pair.
                                                                    if (model.equals("motorola one action")) {
                                                                        widthMm = 132.5F;
                                                                        return;
                                                                    }
                                                                    // Sets 91.0 explicitly and returns, so the result
                                                                    // matches a pitchNinetyOne exit without going
                                                                    // through it.
                                                                    if (model.equals("SM-N950N") || model.equals("SM-N950F") || model.equals("SC-01K") || model.equals("SM-N950U") || model.equals("SM-N950U1") || model.equals("SM-N950W") || model.equals("SM-N9500")) {
                                                                        widthMm = 136.0F;
                                                                        pitch90 = 91.0F;
                                                                        return;
                                                                    }
                                                                    // Breaks to pitchNinety: 130.0 and 90.0, with
                                                                    // widthMm written directly first.
                                                                    if (model.equals("Redmi Note 7") || model.equals("Redmi Note 7S") || model.equals("Redmi Note 8") || model.equals("Redmi Note 8T")) {
                                                                        widthMm = 130.0F;
                                                                        break pitchNinety;
                                                                    }
                                                                    // The four names here use width, so they end with
                                                                    // 132.0 and 90.0 through pickWidth. The ONEPLUS
                                                                    // entries below have the same 132.0 but return with
                                                                    // 89.5.
                                                                    if (model.equals("SM-N971N") || model.equals("SM-N970F") || model.equals("SM-N970U1") || model.equals("SM-N970W")) {
                                                                        width = 132.0F;
                                                                    } else {
                                                                        // Four names return with 137.0 and 89.5.
                                                                        if (model.equals("SM-M205F") || model.equals("SM-M205FN") || model.equals("SM-M205G") || model.equals("SM-G715FN")) {
                                                                            widthMm = 137.0F;
                                                                            return;
                                                                        }
                                                                        // 136.0 with 89.5. The SM-N950 group above and the
                                                                        // SM-A326 group further up also have 136.0 but end
                                                                        // with 91.0 and 90.0.
                                                                        if (model.equals("SM-A920F") || model.equals("SM-G885S")) {
                                                                            widthMm = 136.0F;
                                                                            return;
                                                                        }
                                                                        // 132.0 with 89.5, unlike the four width names just
                                                                        // above, which get 90.0 for the same width.
                                                                        if (model.equals("ONEPLUS A6003") || model.equals("ONEPLUS A6000")) {
                                                                            widthMm = 132.0F;
                                                                            return;
                                                                        }
                                                                        // 128.5 with 89.5 by direct return.
                                                                        if (model.equals("LM-X625N")) {
                                                                            widthMm = 128.5F;
                                                                            return;
                                                                        }
                                                                        // The Redmi 8 names use width, giving 129.0 and then
                                                                        // 90.0. The else holds the SM-G981 negated test and
                                                                        // the whole widthOnly section.
                                                                        if (model.equals("Redmi 8") || model.equals("Redmi 8A") || model.equals("Redmi 8A Dual")) {
                                                                            width = 129.0F;
                                                                        } else {
                                                                            // Negated: SM-G981N, SM-G980F, SM-G981B and
                                                                            // SM-G981U1 skip the widthOnly section and take
                                                                            // width = 130.5, ending with 90.0. Every other model
                                                                            // still unmatched, including every unlisted one,
                                                                            // enters the section. It ends at the widthOnly exit
                                                                            // unless an earlier return or break fires.
                                                                            if (!model.equals("SM-G981N") && !model.equals("SM-G980F") && !model.equals("SM-G981B") && !model.equals("SM-G981U1")) {
                                                                                // widthOnly is assigned on every branch that reaches
                                                                                // the widthMm = widthOnly exit, including the -1
                                                                                // fallback. That exit returns without touching
                                                                                // pitch90, so these models keep the 89.5 default.
                                                                                // Example: Pixel 5 gives 124.0 and 89.5.
                                                                                float widthOnly;
                                                                                // 133.8 and 90.5. It returns before the widthOnly
                                                                                // exit, so widthOnly is never read on this path and
                                                                                // needs no value.
                                                                                if (model.equals("SM-G965N") || model.equals("SC-03K") || model.equals("SM-G965F") || model.equals("SM-G965U") || model.equals("SM-G965U1") || model.equals("SM-G965W") || model.equals("SM-G9650")) {
                                                                                    widthMm = 133.8F;
                                                                                    pitch90 = 90.5F;
                                                                                    return;
                                                                                }
                                                                                // 132.5 with an explicit 89.5, the same value the
                                                                                // field default would give.
                                                                                if (model.equals("SM-G955N") || model.equals("SC-03J") || model.equals("SM-G955F") || model.equals("SM-G955U") || model.equals("SM-G955U1") || model.equals("SM-G955W") || model.equals("SM-G9550")) {
                                                                                    widthMm = 132.5F;
                                                                                    pitch90 = 89.5F;
                                                                                    return;
                                                                                }
                                                                                // 131.0 and 89.0. Pixel 8, next, shares 131.0 but
                                                                                // keeps the default 89.5.
                                                                                if (model.equals("SM-G991N") || model.equals("SM-G991B") || model.equals("SM-G991U") || model.equals("SM-G991U1") || model.equals("SM-G991W")) {
                                                                                    widthMm = 131.0F;
                                                                                    pitch90 = 89.0F;
                                                                                    return;
                                                                                }
                                                                                // 131.0 and 89.5 by direct return.
                                                                                if (model.equals("Pixel 8")) {
                                                                                    widthMm = 131.0F;
                                                                                    return;
                                                                                }
                                                                                // Both names return with 128.5 and 89.5.
                                                                                if (model.equals("Pixel 4a (5G)") || model.equals("Pixel 4a")) {
                                                                                    widthMm = 128.5F;
                                                                                    return;
                                                                                }
                                                                                // 128.0 and 89.5 by direct return.
                                                                                if (model.equals("LM-G810")) {
                                                                                    widthMm = 128.0F;
                                                                                    return;
                                                                                }
                                                                                // LM-Q720 and LGL722DL return with 132.5 and 89.5.
                                                                                if (model.equals("LM-Q720") || model.equals("LGL722DL")) {
                                                                                    widthMm = 132.5F;
                                                                                    return;
                                                                                }
                                                                                // Eleven names return with 128.0 and 89.5. Matching
                                                                                // is whole-string, so "moto e" here does not catch
                                                                                // "moto e5" or "moto e(6) plus", which have entries
                                                                                // of their own later.
                                                                                if (model.equals("moto g(7) plus") || model.equals("moto g(7) power") || model.equals("moto e") || model.equals("SM-A105FN") || model.equals("SM-A105G") || model.equals("SM-A105M") || model.equals("SM-A107F") || model.equals("SM-A107M") || model.equals("SM-M105G") || model.equals("SM-M105F") || model.equals("SM-M017F")) {
                                                                                    widthMm = 128.0F;
                                                                                    return;
                                                                                }
                                                                                // From here on, widthOnly assignments end at the
                                                                                // widthOnly exit and keep pitch90 89.5. width
                                                                                // assignments followed by break pickWidth get 90.0.
                                                                                if (model.equals("POCOPHONE F1")) {
                                                                                    // Sets widthOnly and skips to the exit at the end of
                                                                                    // the section, giving 126.9 and 89.5 without any
                                                                                    // return inside the nested else chain.
                                                                                    widthOnly = 126.9F;
                                                                                } else {
                                                                                    // Six names return with 125.5 and 91.5.
                                                                                    if (model.equals("SM-G973N") || model.equals("SM-G973C") || model.equals("SM-G973F") || model.equals("SM-G973U") || model.equals("SM-G973U1") || model.equals("SM-G973W")) {
                                                                                        widthMm = 125.5F;
                                                                                        pitch90 = 91.5F;
                                                                                        return;
                                                                                    }
                                                                                    // 127.0 and 89.0 for SM-A415F and SCV48.
                                                                                    if (model.equals("SM-A415F") || model.equals("SCV48")) {
                                                                                        widthMm = 127.0F;
                                                                                        pitch90 = 89.0F;
                                                                                        return;
                                                                                    }
                                                                                    // Three names return with 128.5 and 90.5.
                                                                                    if (model.equals("SM-S901U") || model.equals("SM-S901B") || model.equals("SM-S901W")) {
                                                                                        widthMm = 128.5F;
                                                                                        pitch90 = 90.5F;
                                                                                        return;
                                                                                    }
                                                                                    // 132.5 and 89.5 by direct return.
                                                                                    if (model.equals("LM-G710N")) {
                                                                                        widthMm = 132.5F;
                                                                                        return;
                                                                                    }
                                                                                    // Three names set widthOnly to 126.0 and end with
                                                                                    // 89.5 at the exit.
                                                                                    if (model.equals("LM-G821V") || model.equals("LM-G820N") || model.equals("LM-Q925L")) {
                                                                                        widthOnly = 126.0F;
                                                                                    } else if (model.equals("Pixel 6a")) {
                                                                                        // 127.0 and 89.5 through widthOnly.
                                                                                        widthOnly = 127.0F;
                                                                                    } else {
                                                                                        // 125.5 with the default 89.5. The SM-G973 group
                                                                                        // above has the same width but returns with 91.5.
                                                                                        if (model.equals("moto e(6) plus")) {
                                                                                            widthMm = 125.5F;
                                                                                            return;
                                                                                        }
                                                                                        // 123.2 with pitch90 89.5 via widthOnly; the SM-G960
                                                                                        // group further down has the same width but gets
                                                                                        // 90.0 through pickWidth.
                                                                                        if (model.equals("706SH") || model.equals("SH-03K")) {
                                                                                            widthOnly = 123.2F;
                                                                                        } else {
                                                                                            // 130.0 with 89.5 by direct return. The Redmi Note 7
                                                                                            // names earlier also have 130.0 but get 90.0 through
                                                                                            // pitchNinety.
                                                                                            if (model.equals("LM-V350N") || model.equals("Pixel 2 XL") || model.equals("SO-01L")) {
                                                                                                widthMm = 130.0F;
                                                                                                return;
                                                                                            }
                                                                                            // Six names return with 128.0 and 88.5. The moto
                                                                                            // g(7) plus group earlier shares 128.0 but keeps
                                                                                            // 89.5.
                                                                                            if (model.equals("LGM-V300L") || model.equals("LGM-V300K") || model.equals("LGM-V300S") || model.equals("LG-H930") || model.equals("VS996") || model.equals("LG-H932")) {
                                                                                                widthMm = 128.0F;
                                                                                                pitch90 = 88.5F;
                                                                                                return;
                                                                                            }
                                                                                            if (model.equals("Pixel 5")) {
                                                                                                widthOnly = 124.0F;
                                                                                            } else {
                                                                                                // Nine names return with 130.1 and 91.5.
                                                                                                if (model.equals("SM-A730F") || model.equals("SM-A750F") || model.equals("SM-A750FN") || model.equals("SM-A750G") || model.equals("SM-A750GN") || model.equals("SM-A750N") || model.equals("SM-A605FN") || model.equals("SM-A605G") || model.equals("SM-A605GN")) {
                                                                                                    widthMm = 130.1F;
                                                                                                    pitch90 = 91.5F;
                                                                                                    return;
                                                                                                }
                                                                                                if (model.equals("moto z3") || model.equals("Pixel 3a XL")) {
                                                                                                    // 136.8 and 89.5 through widthOnly.
                                                                                                    widthOnly = 136.8F;
                                                                                                } else if (model.equals("SM-J810Y") || model.equals("SM-J810F") || model.equals("SM-J810G") || model.equals("SM-J610F") || model.equals("SM-J610FN") || model.equals("SM-J610G") || model.equals("SM-J410F") || model.equals("SM-J410G") || model.equals("SM-J415F") || model.equals("SM-J415G") || model.equals("SM-J415N")) {
                                                                                                    // Eleven SM-J names set widthOnly to 124.0, the same
                                                                                                    // result as Pixel 5 just above.
                                                                                                    widthOnly = 124.0F;
                                                                                                } else {
                                                                                                    // 128.5 with 89.5 by direct return.
                                                                                                    if (model.equals("moto e5 plus")) {
                                                                                                        widthMm = 128.5F;
                                                                                                        return;
                                                                                                    }
                                                                                                    // break pickWidth leaves the widthOnly section and
                                                                                                    // the SM-G981 if in one step. So the widthOnly exit
                                                                                                    // never runs, the width copy does, and the 90.0
                                                                                                    // assignment after pitchNinety follows.
                                                                                                    if (model.equals("KFARWI")) {
                                                                                                        width = 129.2F;
                                                                                                        break pickWidth;
                                                                                                    }
                                                                                                    // 121.2 and 90.0 through the same jump out to
                                                                                                    // pickWidth.
                                                                                                    if (model.equals("SM-A405FN")) {
                                                                                                        width = 121.2F;
                                                                                                        break pickWidth;
                                                                                                    }
                                                                                                    if (model.equals("moto g(6) plus") || model.equals("motorola one")) {
                                                                                                        // 119.0 and 89.5 through widthOnly.
                                                                                                        widthOnly = 119.0F;
                                                                                                    } else if (model.equals("RNE-L21")) {
                                                                                                        // 127.5 and 89.5 through widthOnly.
                                                                                                        widthOnly = 127.5F;
                                                                                                    } else if (model.equals("SO-04K")) {
                                                                                                        // 120.5 and 89.5 through widthOnly.
                                                                                                        widthOnly = 120.5F;
                                                                                                    } else {
                                                                                                        // Three names return with 119.5 and 90.5.
                                                                                                        if (model.equals("ANE-LX1") || model.equals("ANE-LX2J") || model.equals("ANE-LX3")) {
                                                                                                            widthMm = 119.5F;
                                                                                                            pitch90 = 90.5F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // 116.9 and 90.0. The break skips the widthOnly
                                                                                                        // exit, which would have left 89.5.
                                                                                                        if (model.equals("SM-G970N") || model.equals("SM-G970F") || model.equals("SM-G970U") || model.equals("SM-G970U1") || model.equals("SM-G970X")) {
                                                                                                            width = 116.9F;
                                                                                                            break pickWidth;
                                                                                                        }
                                                                                                        // Seven names leave pickWidth with 123.2 and 90.0.
                                                                                                        if (model.equals("SM-G960N") || model.equals("SC-02K") || model.equals("SM-G960F") || model.equals("SM-G960U") || model.equals("SM-G960U1") || model.equals("SM-G960W") || model.equals("SM-G9600")) {
                                                                                                            width = 123.2F;
                                                                                                            break pickWidth;
                                                                                                        }
                                                                                                        // 123.2 with an explicit 89.5. This is the same
                                                                                                        // width as the group just above, which ends with
                                                                                                        // 90.0, so the two groups differ only in their exit.
                                                                                                        if (model.equals("SM-G950N") || model.equals("SC-02J") || model.equals("SCV36") || model.equals("SM-G950F") || model.equals("SM-G950U") || model.equals("SM-G950U1") || model.equals("SM-G950W") || model.equals("SM-G892A") || model.equals("SM-G892U")) {
                                                                                                            widthMm = 123.2F;
                                                                                                            pitch90 = 89.5F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // 120.0 and 89.5 by direct return.
                                                                                                        if (model.equals("SM-A102U") || model.equals("SM-A202F")) {
                                                                                                            widthMm = 120.0F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // The N930 group returns with 125.5 and 89.5. The
                                                                                                        // N920 group next has the same width but breaks to
                                                                                                        // pitchNinety and gets 90.0.
                                                                                                        if (model.equals("SM-N930S") || model.equals("SM-N930F") || model.equals("SM-N935S") || model.equals("SM-N935L")) {
                                                                                                            widthMm = 125.5F;
                                                                                                            pitch90 = 89.5F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // widthMm is set directly because pitchNinety does
                                                                                                        // not copy a width variable; the result is 125.5 and
                                                                                                        // 90.0.
                                                                                                        if (model.equals("SM-N920S") || model.equals("SM-N920K") || model.equals("SM-N920L") || model.equals("SM-N920C") || model.equals("SM-N920G") || model.equals("SM-N920I") || model.equals("SM-N920P") || model.equals("SM-N9200") || model.equals("SM-N9208") || model.equals("SAMSUNG-SM-N920A") || model.equals("SM-N920R4") || model.equals("SM-N920T") || model.equals("SM-N920V")) {
                                                                                                            widthMm = 125.5F;
                                                                                                            break pitchNinety;
                                                                                                        }
                                                                                                        // Nineteen names leave pickWidth with 125.4 and
                                                                                                        // 90.0.
                                                                                                        if (model.equals("SM-N910S") || model.equals("SM-N910K") || model.equals("SM-N910L") || model.equals("SAMSUNG-SM-N910A") || model.equals("SM-N910T") || model.equals("SM-N910C") || model.equals("SM-N910F") || model.equals("SM-N910G") || model.equals("SM-N910H") || model.equals("SM-N910P") || model.equals("SM-N910R4") || model.equals("SM-N910U") || model.equals("SM-N910V") || model.equals("SM-N910W8") || model.equals("SM-N9100") || model.equals("SM-N9109W") || model.equals("SM-N916S") || model.equals("SM-N916K") || model.equals("SM-N916L")) {
                                                                                                            width = 125.4F;
                                                                                                            break pickWidth;
                                                                                                        }
                                                                                                        // 125.4 and 88.0. The group just above has the same
                                                                                                        // width and gets 90.0.
                                                                                                        if (model.equals("SM-G928S") || model.equals("SM-G928F") || model.equals("SAMSUNG-SM-G928A") || model.equals("SM-G928P") || model.equals("SM-G928V") || model.equals("SM-G928C") || model.equals("SM-G928G") || model.equals("SM-G928T") || model.equals("SM-G9280") || model.equals("SM-G9287")) {
                                                                                                            widthMm = 125.4F;
                                                                                                            pitch90 = 88.0F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // 120.2 and 90.5. The SM-N915 group further down
                                                                                                        // shares 120.2 but sets 88.5.
                                                                                                        if (model.equals("LGM-G600S") || model.equals("LGM-G600L") || model.equals("LG-H870") || model.equals("LG-H870DS") || model.equals("LG-H871")) {
                                                                                                            widthMm = 120.2F;
                                                                                                            pitch90 = 90.5F;
                                                                                                            return;
                                                                                                        }
                                                                                                        // Twelve names return with 117.5 and an explicit
                                                                                                        // 89.5.
                                                                                                        if (model.equals("LG-F600K") || model.equals("LG-F600L") || model.equals("VS990") || model.equals("LG-H900") || model.equals("LG-H960") || model.equals("LG-H961N") || model.equals("LG-F800S") || model.equals("LG-F800K") || model.equals("LG-F800L") || model.equals("VS995") || model.equals("LG-LS997") || model.equals("LG-H990")) {
                                                                                                            widthMm = 117.5F;
                                                                                                            pitch90 = 89.5F;
                                                                                                            return;
                                                                                                        }
                                                                                                        if (model.equals("LM-X420")) {
                                                                                                            // 121.5 and 89.5 through widthOnly.
                                                                                                            widthOnly = 121.5F;
                                                                                                        } else if (model.equals("XT1575") || model.equals("moto e5") || model.equals("moto g(6)") || model.equals("moto g(6) (XT1925DL)") || model.equals("moto g(6) play") || model.equals("moto g(7) play") || model.equals("SO-03K") || model.equals("H8216")) {
                                                                                                            // Eight names set widthOnly to 118.0. "moto e5"
                                                                                                            // matches only that exact string; the plus and play
                                                                                                            // variants have their own entries.
                                                                                                            widthOnly = 118.0F;
                                                                                                        } else {
                                                                                                            // Twenty-four names return with 125.8 and 88.0. The
                                                                                                            // SM-J200 names further down share 125.8 but keep
                                                                                                            // 89.5.
                                                                                                            if (model.equals("SM-N900") || model.equals("SM-N900S") || model.equals("SM-N900K") || model.equals("SM-N900L") || model.equals("SM-N900U") || model.equals("SC-01F") || model.equals("SCL22") || model.equals("SAMSUNG-SM-N900A") || model.equals("SM-N900V") || model.equals("SM-N900T") || model.equals("SM-N900P") || model.equals("SM-N900W8") || model.equals("GT-N9000") || model.equals("SM-N9000Q") || model.equals("SM-N9002") || model.equals("SM-N9005") || model.equals("SM-N9006") || model.equals("SM-N9007") || model.equals("SM-N9008") || model.equals("SM-N9009V") || model.equals("SM-A800F") || model.equals("SM-A800IZ") || model.equals("SM-A800S") || model.equals("SCV32")) {
                                                                                                                widthMm = 125.8F;
                                                                                                                pitch90 = 88.0F;
                                                                                                                return;
                                                                                                            }
                                                                                                            // 117.0 and 90.0 via pitchNinety. Several other
                                                                                                            // groups further down share 117.0 but return with
                                                                                                            // 89.5.
                                                                                                            if (model.equals("SM-A810S") || model.equals("SM-A720F") || model.equals("SM-C7000") || model.equals("SM-G615F")) {
                                                                                                                widthMm = 117.0F;
                                                                                                                break pitchNinety;
                                                                                                            }
                                                                                                            // Six names reach the widthOnly exit with 116.0 and
                                                                                                            // 89.5.
                                                                                                            if (model.equals("SM-A015F") || model.equals("SM-A015G") || model.equals("SM-A015M") || model.equals("SM-A015T1") || model.equals("SM-S111DL") || model.equals("LM-K300")) {
                                                                                                                widthOnly = 116.0F;
                                                                                                            } else {
                                                                                                                // Fifteen names return with 117.0 and 89.5.
                                                                                                                if (model.equals("LGL84VL") || model.equals("LG-TP450") || model.equals("LGMP450") || model.equals("LG-M430") || model.equals("LG-K535") || model.equals("LG-K550") || model.equals("LGMS550") || model.equals("LG-K520") || model.equals("LG-LS777") || model.equals("LG-H630") || model.equals("LG-H630D") || model.equals("LG-H540") || model.equals("LG-H542") || model.equals("LGMS631") || model.equals("LGLS770")) {
                                                                                                                    widthMm = 117.0F;
                                                                                                                    return;
                                                                                                                }
                                                                                                                // Negated: the SM-J200 models listed here fall to
                                                                                                                // the else that sets widthOnly to 125.8 with pitch90
                                                                                                                // 89.5. SM-J200F is not in this list and matches
                                                                                                                // further down with 101.8.
                                                                                                                if (!model.equals("SM-J200BT") && !model.equals("SM-J200G") && !model.equals("SM-J200GU") && !model.equals("SM-J200H") && !model.equals("SM-J200M")) {
                                                                                                                    // Twelve names return with 120.2 and 88.5.
                                                                                                                    if (model.equals("SM-N915S") || model.equals("SM-N915K") || model.equals("SAMSUNG-SM-N915A") || model.equals("SM-N915A") || model.equals("SM-N915F") || model.equals("SM-N915T") || model.equals("SM-N915V") || model.equals("SM-N915G") || model.equals("SM-N915FY") || model.equals("SM-N915R4") || model.equals("SM-N915W8") || model.equals("SC-01G")) {
                                                                                                                        widthMm = 120.2F;
                                                                                                                        pitch90 = 88.5F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Whole-string matching keeps this separate from
                                                                                                                    // "Pixel 3a XL", which matched earlier with 136.8.
                                                                                                                    if (model.equals("Pixel 3a")) {
                                                                                                                        widthMm = 120.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Nine names leave pickWidth with 119.3 and 90.0.
                                                                                                                    // SM-A530W is not among them and has its own entry
                                                                                                                    // below.
                                                                                                                    if (model.equals("SM-A530N") || model.equals("SM-A530F") || model.equals("SM-A600N") || model.equals("SM-A600F") || model.equals("SM-A600FN") || model.equals("SM-A600G") || model.equals("SM-J600FN") || model.equals("SM-J600F") || model.equals("SM-J600G")) {
                                                                                                                        width = 119.3F;
                                                                                                                        break pickWidth;
                                                                                                                    }
                                                                                                                    // Twelve names leave pickWidth with 121.5 and 90.0.
                                                                                                                    if (model.equals("SM-G935S") || model.equals("SM-G935K") || model.equals("SM-G935L") || model.equals("SC-02H") || model.equals("SAMSUNG-SM-G935A") || model.equals("SM-G935F") || model.equals("SM-G935P") || model.equals("SM-G935T") || model.equals("SM-G935U") || model.equals("SM-G935V") || model.equals("SM-G935W8") || model.equals("SM-G9350")) {
                                                                                                                        width = 121.5F;
                                                                                                                        break pickWidth;
                                                                                                                    }
                                                                                                                    // Ten names return with 113.0 and an explicit 89.5.
                                                                                                                    if (model.equals("LG-F500S") || model.equals("LG-F500K") || model.equals("LG-F500L") || model.equals("LG-H810") || model.equals("LG-H811") || model.equals("LG-H812") || model.equals("LG-H815") || model.equals("LG-H818") || model.equals("VS986") || model.equals("LGLS991")) {
                                                                                                                        widthMm = 113.0F;
                                                                                                                        pitch90 = 89.5F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Eight names return with 117.0 and 89.5.
                                                                                                                    if (model.equals("LG-M700") || model.equals("LG-M703") || model.equals("LGM-X600S") || model.equals("LGM-X600K") || model.equals("L-03K") || model.equals("LM-Q610(FGN)") || model.equals("SHV43") || model.equals("SH-01L")) {
                                                                                                                        widthMm = 117.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // 113.0 and 89.5 by direct return.
                                                                                                                    if (model.equals("Pixel XL")) {
                                                                                                                        widthMm = 113.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // 117.0 and 89.5. Exact matching keeps "Pixel 3"
                                                                                                                    // apart from "Pixel 3a" and "Pixel 3 XL", which
                                                                                                                    // matched earlier with other widths.
                                                                                                                    if (model.equals("Pixel 3")) {
                                                                                                                        widthMm = 117.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Breaks to pitchNinety: 120.0 and 90.0. Pixel 3a
                                                                                                                    // above has the same width but returns with 89.5.
                                                                                                                    if (model.equals("XT1585") || model.equals("XT1650")) {
                                                                                                                        widthMm = 120.0F;
                                                                                                                        break pitchNinety;
                                                                                                                    }
                                                                                                                    // Returns with 113.0 and 89.5, unlike the other
                                                                                                                    // SM-A530 names in the 119.3 group above.
                                                                                                                    if (model.equals("SM-A530W")) {
                                                                                                                        widthMm = 113.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Nineteen names leave pickWidth with 121.3 and
                                                                                                                    // 90.0.
                                                                                                                    if (model.equals("SM-A700S") || model.equals("SM-A700K") || model.equals("SM-A700F") || model.equals("SM-A700FD") || model.equals("SM-A700H") || model.equals("SM-A7000") || model.equals("SM-A710S") || model.equals("SM-A710L") || model.equals("SM-A710F") || model.equals("SM-A710M") || model.equals("SM-A7100") || model.equals("SM-G610S") || model.equals("SM-G610K") || model.equals("SM-G610L") || model.equals("SM-G610F") || model.equals("SM-G610M") || model.equals("SM-G6100") || model.equals("SM-G611F") || model.equals("SM-G611MT")) {
                                                                                                                        width = 121.3F;
                                                                                                                        break pickWidth;
                                                                                                                    }
                                                                                                                    // 120.0 and 90.0 via pitchNinety, the same as the
                                                                                                                    // XT1585 group.
                                                                                                                    if (model.equals("XT1635-02") || model.equals("Moto Z (2)") || model.equals("Moto Z2 Play")) {
                                                                                                                        widthMm = 120.0F;
                                                                                                                        break pitchNinety;
                                                                                                                    }
                                                                                                                    // 112.0 and 90.0 via pitchNinety. The next group
                                                                                                                    // shares 112.0 but returns with 89.5.
                                                                                                                    if (model.equals("XT1562") || model.equals("XT1563") || model.equals("XT1565") || model.equals("Moto G (4)") || model.equals("Moto G (4) Plus") || model.equals("Moto G (5S) Plus")) {
                                                                                                                        widthMm = 112.0F;
                                                                                                                        break pitchNinety;
                                                                                                                    }
                                                                                                                    // Twelve names return with 112.0 and 89.5.
                                                                                                                    if (model.equals("E5306") || model.equals("E5333") || model.equals("E6853") || model.equals("E6883") || model.equals("SO-03H") || model.equals("SO-04J") || model.equals("HTC Desire 830 dual sim") || model.equals("SH-01G") || model.equals("SH-03G") || model.equals("F-01J") || model.equals("A0001") || model.equals("TG-L800S")) {
                                                                                                                        widthMm = 112.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Every name in this long list returns with 121.6
                                                                                                                    // and 88.5.
                                                                                                                    if (model.equals("SM-E700F") || model.equals("SM-E700H") || model.equals("SM-E700M") || model.equals("SM-E7000") || model.equals("SM-J700K") || model.equals("SM-J700F") || model.equals("SM-J700H") || model.equals("SM-J700M") || model.equals("SM-J700T") || model.equals("SM-J700T1") || model.equals("SM-J701F") || model.equals("SM-J701M") || model.equals("SM-J710K") || model.equals("SM-J710F") || model.equals("SM-J710FN") || model.equals("SM-J710GN") || model.equals("SM-J710MN") || model.equals("SM-J720F") || model.equals("SM-S727VL") || model.equals("SM-J727S") || model.equals("SM-J727T") || model.equals("SM-J727T1") || model.equals("SAMSUNG-SM-J727A") || model.equals("SM-J727U") || model.equals("SM-J727V") || model.equals("SM-J737P") || model.equals("SM-J737T") || model.equals("SM-J737T1") || model.equals("SM-J737U") || model.equals("SM-J737V") || model.equals("SM-J737R4") || model.equals("SM-S767VL") || model.equals("SM-J400F") || model.equals("SM-J400M") || model.equals("SM-J730F") || model.equals("SM-J730G") || model.equals("SM-J730GM") || model.equals("SM-J730K") || model.equals("SM-C710F") || model.equals("SM-C7108") || model.equals("SM-G600FY")) {
                                                                                                                        widthMm = 121.6F;
                                                                                                                        pitch90 = 88.5F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // Ten names return with 113.0 and 89.5. "Moto E (4)
                                                                                                                    // Plus" is distinct from "Moto E (4)", which matches
                                                                                                                    // later with 103.2.
                                                                                                                    if (model.equals("LGLS885") || model.equals("LG-X180g") || model.equals("LG-K240") || model.equals("LG-M320") || model.equals("LG-M320G") || model.equals("LG-M327") || model.equals("LG-SP320") || model.equals("LM-X510K") || model.equals("LM-X510L") || model.equals("Moto E (4) Plus")) {
                                                                                                                        widthMm = 113.0F;
                                                                                                                        return;
                                                                                                                    }
                                                                                                                    // 121.0 and 89.5 through widthOnly.
                                                                                                                    if (model.equals("ASUS_X00ID")) {
                                                                                                                        widthOnly = 121.0F;
                                                                                                                    } else {
                                                                                                                        // Breaks to pickWidth with 110.0 and 90.0. The group
                                                                                                                        // next also gets 110.0, but through widthOnly, so it
                                                                                                                        // keeps 89.5.
                                                                                                                        if (model.equals("XT1580")) {
                                                                                                                            width = 110.0F;
                                                                                                                            break pickWidth;
                                                                                                                        }
                                                                                                                        if (model.equals("F-02H") || model.equals("605SH") || model.equals("SH-04F")) {
                                                                                                                            widthOnly = 110.0F;
                                                                                                                        } else {
                                                                                                                            // Eleven names return with 109.2 and 88.5. The next
                                                                                                                            // two groups keep the same width with 89.5, and the
                                                                                                                            // D5102 group gets 90.0.
                                                                                                                            if (model.equals("LG-F700S") || model.equals("LG-F700K") || model.equals("LG-F700L") || model.equals("LG-H820") || model.equals("LG-H831") || model.equals("LG-H840") || model.equals("LG-H850") || model.equals("LG-H860") || model.equals("VS987") || model.equals("LGLS992") || model.equals("LGUS992")) {
                                                                                                                                widthMm = 109.2F;
                                                                                                                                pitch90 = 88.5F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // Three names return with 109.2 and 89.5.
                                                                                                                            if (model.equals("SH-03J") || model.equals("SH-01H") || model.equals("SH-04H")) {
                                                                                                                                widthMm = 109.2F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // 112.0 and 89.5, the same result as the E5306 group
                                                                                                                            // above.
                                                                                                                            if (model.equals("SM-G525F")) {
                                                                                                                                widthMm = 112.0F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // Sixteen names return with 109.2 and 89.5.
                                                                                                                            if (model.equals("LG-K420") || model.equals("LG-K428") || model.equals("LG-K430") || model.equals("LGMS428") || model.equals("LG-F670K") || model.equals("LG-M250") || model.equals("LGMP260") || model.equals("LG-TP260") || model.equals("LM-X320") || model.equals("LM-X410.FGN") || model.equals("LM-X410L") || model.equals("LGM-X401S") || model.equals("LG-F750K") || model.equals("LGLS755") || model.equals("LG-K210") || model.equals("LG-K220")) {
                                                                                                                                widthMm = 109.2F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // 109.2 and 90.0 via pitchNinety. Several
                                                                                                                            // neighbouring groups share 109.2 with other
                                                                                                                            // pitch90 values.
                                                                                                                            if (model.equals("D5102") || model.equals("D5103") || model.equals("D5106")) {
                                                                                                                                widthMm = 109.2F;
                                                                                                                                break pitchNinety;
                                                                                                                            }
                                                                                                                            // Thirteen names return with 115.2 and an explicit
                                                                                                                            // 89.5.
                                                                                                                            if (model.equals("SM-A510S") || model.equals("SM-A510F") || model.equals("SM-A510M") || model.equals("SM-A510Y") || model.equals("SM-A5100") || model.equals("SM-A520S") || model.equals("SM-A520K") || model.equals("SM-A520L") || model.equals("SM-A520F") || model.equals("SM-A520W") || model.equals("SM-A520X") || model.equals("SM-C5000") || model.equals("SM-C5010")) {
                                                                                                                                widthMm = 115.2F;
                                                                                                                                pitch90 = 89.5F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // Eighteen names return with 107.7 and 89.0. Nexus
                                                                                                                            // 5X next has the same width but ends with 89.5.
                                                                                                                            if (model.equals("LG-F410S") || model.equals("LG-F320S") || model.equals("LG-F320K") || model.equals("LG-F320L") || model.equals("LG-D800") || model.equals("LG-D801") || model.equals("LG-D802") || model.equals("LG-D802TR") || model.equals("LG-D805") || model.equals("LG-D806") || model.equals("L-01F") || model.equals("LGL22C") || model.equals("LG-LS980") || model.equals("VS980 4G") || model.equals("LG VS980") || model.equals("LG-H735") || model.equals("LG-H736") || model.equals("LG-K580")) {
                                                                                                                                widthMm = 107.7F;
                                                                                                                                pitch90 = 89.0F;
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            if (model.equals("Nexus 5X")) {
                                                                                                                                widthOnly = 107.7F;
                                                                                                                            } else {
                                                                                                                                // This list leaves pickWidth with 107.5 and 90.0.
                                                                                                                                // The XT1225 group next shares 107.5 but returns
                                                                                                                                // with 92.0.
                                                                                                                                if (model.equals("D6502") || model.equals("D6503") || model.equals("D6543") || model.equals("SO-03F") || model.equals("SO-01G") || model.equals("SOL26") || model.equals("401SO") || model.equals("D6603") || model.equals("D6616") || model.equals("D6633") || model.equals("D6653") || model.equals("D6708") || model.equals("E6533") || model.equals("E6553") || model.equals("SO-03G") || model.equals("SOV31") || model.equals("SO-01H") || model.equals("SOV32") || model.equals("501SO") || model.equals("E6603") || model.equals("E6633") || model.equals("E6653") || model.equals("E6683") || model.equals("SO-01J") || model.equals("SOV34") || model.equals("F8332") || model.equals("SO-03J") || model.equals("SOV35") || model.equals("SO-01K") || model.equals("H3113") || model.equals("H4113")) {
                                                                                                                                    width = 107.5F;
                                                                                                                                    break pickWidth;
                                                                                                                                }
                                                                                                                                // Seven names return with 107.5 and 92.0.
                                                                                                                                if (model.equals("XT1225") || model.equals("XT1093") || model.equals("XT1094") || model.equals("XT1095") || model.equals("XT1096") || model.equals("XT1097") || model.equals("XT1098")) {
                                                                                                                                    widthMm = 107.5F;
                                                                                                                                    pitch90 = 92.0F;
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                                // Three names return with 114.0 and 92.0.
                                                                                                                                if (model.equals("Moto G (5) Plus") || model.equals("Moto G (5S)") || model.equals("moto x4")) {
                                                                                                                                    widthMm = 114.0F;
                                                                                                                                    pitch90 = 92.0F;
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                                // 106.4 and 92.0 by direct return.
                                                                                                                                if (model.equals("moto e5 play") || model.equals("moto e5 cruise")) {
                                                                                                                                    widthMm = 106.4F;
                                                                                                                                    pitch90 = 92.0F;
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                                // 111.5 and 89.5 through widthOnly.
                                                                                                                                if (model.equals("701SH")) {
                                                                                                                                    widthOnly = 111.5F;
                                                                                                                                } else {
                                                                                                                                    // Fourteen names return with 115.0 and an explicit
                                                                                                                                    // 89.5.
                                                                                                                                    if (model.equals("SM-J510S") || model.equals("SM-J510L") || model.equals("SM-J510F") || model.equals("SM-J510FN") || model.equals("SM-J510FQ") || model.equals("SM-J510GN") || model.equals("SM-J510MN") || model.equals("SM-J5108") || model.equals("SM-J530L") || model.equals("SM-J530F") || model.equals("SM-J530FM") || model.equals("SM-J530G") || model.equals("SM-J530S") || model.equals("SM-J530Y")) {
                                                                                                                                        widthMm = 115.0F;
                                                                                                                                        pitch90 = 89.5F;
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    // Fifteen names share 112.7 with the next two groups
                                                                                                                                    // but are the only ones of the three to end with
                                                                                                                                    // 91.0, because wideWidth routes them through
                                                                                                                                    // pitchNinetyOne.
                                                                                                                                    if (model.equals("SM-G930S") || model.equals("SM-G930K") || model.equals("SM-G930L") || model.equals("SAMSUNG-SM-G930A") || model.equals("SM-G930F") || model.equals("SM-G930R4") || model.equals("SM-G930T") || model.equals("SM-G930T1") || model.equals("SM-G930U") || model.equals("SM-G930V") || model.equals("SM-G930VL") || model.equals("SM-G930P") || model.equals("SM-G930W8") || model.equals("SM-G9300") || model.equals("SAMSUNG-SM-G891A")) {
                                                                                                                                        wideWidth = 112.7F;
                                                                                                                                        break pitchNinetyOne;
                                                                                                                                    }
                                                                                                                                    // 112.7 with 88.0 by direct return.
                                                                                                                                    if (model.equals("SM-G920S") || model.equals("SM-G920K") || model.equals("SM-G920L") || model.equals("SM-G920") || model.equals("SC-05G") || model.equals("SAMSUNG-SM-G920A") || model.equals("SM-G920F") || model.equals("SM-G920I") || model.equals("SM-G920R4") || model.equals("SM-G920T") || model.equals("SM-G920T1") || model.equals("SM-G920V") || model.equals("SM-G920P") || model.equals("SM-G920W8") || model.equals("SM-G9200") || model.equals("SM-G9208") || model.equals("SAMSUNG-SM-G890A") || model.equals("SM-S907VL")) {
                                                                                                                                        widthMm = 112.7F;
                                                                                                                                        pitch90 = 88.0F;
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    // Ten names return with 112.7 and 88.5.
                                                                                                                                    if (model.equals("SM-G925S") || model.equals("SM-G925K") || model.equals("SCV31") || model.equals("SAMSUNG-SM-G925A") || model.equals("SM-G925F") || model.equals("SM-G925I") || model.equals("SM-G925P") || model.equals("SM-G925T") || model.equals("SM-G925W8") || model.equals("SM-G9250")) {
                                                                                                                                        widthMm = 112.7F;
                                                                                                                                        pitch90 = 88.5F;
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    // Every name in this list ends with 112.9 and 90.5.
                                                                                                                                    if (model.equals("SM-G900S") || model.equals("SM-G900K") || model.equals("SM-G900L") || model.equals("SC-04F") || model.equals("SCL23") || model.equals("SM-G900") || model.equals("SAMSUNG-SM-G900A") || model.equals("SM-G900F") || model.equals("SM-G900FD") || model.equals("SM-G900FQ") || model.equals("SM-G900H") || model.equals("SM-G900I") || model.equals("SM-G900M") || model.equals("SM-G900MD") || model.equals("SM-G900P") || model.equals("SM-G900R4") || model.equals("SM-G900R6") || model.equals("SM-G900V") || model.equals("SM-G900T") || model.equals("SM-G900T1") || model.equals("SM-G900T3") || model.equals("SM-G900W8") || model.equals("SM-G900X") || model.equals("SM-G9008V") || model.equals("SM-G9009W") || model.equals("SC-02G") || model.equals("SAMSUNG-SM-G870A") || model.equals("SM-G870W") || model.equals("SM-G870F") || model.equals("SM-G860P") || model.equals("SM-G901F") || model.equals("SM-G903F") || model.equals("SM-G903M") || model.equals("SM-S903VL") || model.equals("SM-G903W") || model.equals("SM-G9006V")) {
                                                                                                                                        widthMm = 112.9F;
                                                                                                                                        pitch90 = 90.5F;
                                                                                                                                        if (!model.equals("SM-G901F") && !model.equals("SM-G903F") && !model.equals("SM-G903M") && !model.equals("SM-S903VL") && !model.equals("SM-G903W")) {
                                                                                                                                            model.equals("SM-G9006V");
                                                                                                                                        }
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    // Both fields are written before the inner test, so
                                                                                                                                    // the SAMSUNG-SGH-I337 break carries 110.3 into
                                                                                                                                    // pitchNinety and only pitch90 changes.
                                                                                                                                    if (model.equals("SHV-E300S") || model.equals("SHV-E300K") || model.equals("SHV-E300L") || model.equals("SC-04E") || model.equals("GT-I9500") || model.equals("GT-I9502") || model.equals("GT-I9505") || model.equals("GT-I9506") || model.equals("GT-I9507") || model.equals("GT-I9507V") || model.equals("GT-I9508V") || model.equals("SCH-I545") || model.equals("SCH-I545L") || model.equals("SCH-I545PP") || model.equals("SAMSUNG-SGH-I337") || model.equals("SAMSUNG-SGH-I537") || model.equals("SPH-L720") || model.equals("SPH-L720T") || model.equals("SGH-M919") || model.equals("SGH-M919N") || model.equals("SGH-M919V") || model.equals("SCH-R970") || model.equals("SCH-R970C") || model.equals("SCH-R970X") || model.equals("SM-S975L") || model.equals("SGH-I337") || model.equals("SGH-I337M") || model.equals("SHV-E470S") || model.equals("GT-I9295") || model.equals("SHV-E330S") || model.equals("SHV-E330K") || model.equals("SHV-E330L") || model.equals("SC-02F") || model.equals("GT-I9515") || model.equals("GT-I9515L")) {
                                                                                                                                        widthMm = 110.3F;
                                                                                                                                        pitch90 = 90.5F;
                                                                                                                                        // This one model leaves through pitchNinety, so its
                                                                                                                                        // 90.5 is overwritten with 90.0 after the block. The
                                                                                                                                        // rest of the group keep 90.5. Equality is exact, so
                                                                                                                                        // "SGH-I337" without the prefix stays at 90.5.
                                                                                                                                        if (model.equals("SAMSUNG-SGH-I337")) {
                                                                                                                                            break pitchNinety;
                                                                                                                                        }
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    // 102.4 and 92.0. Pixel and Pixel 2, next, share
                                                                                                                                    // 102.4 but end with 89.5.
                                                                                                                                    if (model.equals("Nexus 5")) {
                                                                                                                                        widthMm = 102.4F;
                                                                                                                                        pitch90 = 92.0F;
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                    if (model.equals("Pixel") || model.equals("Pixel 2")) {
                                                                                                                                        widthOnly = 102.4F;
                                                                                                                                    } else if (model.equals("Moto G (5)")) {
                                                                                                                                        // 110.5 and 89.5 through widthOnly. This is distinct
                                                                                                                                        // from Moto G (5) Plus and Moto G (5S), which
                                                                                                                                        // matched earlier with 114.0 and 92.0.
                                                                                                                                        widthOnly = 110.5F;
                                                                                                                                    } else {
                                                                                                                                        // Sixteen names leave pickWidth with 102.9 and 90.0.
                                                                                                                                        // The next group shares 102.9 but returns with 91.5.
                                                                                                                                        if (model.equals("C6902") || model.equals("C6903") || model.equals("C6906") || model.equals("SO-01F") || model.equals("SOL23") || model.equals("SOL22") || model.equals("C6502") || model.equals("C6503") || model.equals("C6506") || model.equals("SOL25") || model.equals("C6916") || model.equals("C6943") || model.equals("D6563") || model.equals("SO-04H") || model.equals("E5603") || model.equals("E5643")) {
                                                                                                                                            width = 102.9F;
                                                                                                                                            break pickWidth;
                                                                                                                                        }
                                                                                                                                        // Four names return with 102.9 and 91.5.
                                                                                                                                        if (model.equals("C6602") || model.equals("C6603") || model.equals("SO-02E") || model.equals("C6606")) {
                                                                                                                                            widthMm = 102.9F;
                                                                                                                                            pitch90 = 91.5F;
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                        // Five names reach 110.5 and 89.5 through widthOnly,
                                                                                                                                        // the same result as Moto G (5) above.
                                                                                                                                        if (model.equals("Archos 50 Diamond") || model.equals("MI 3") || model.equals("MI 3W") || model.equals("MI 4W") || model.equals("Mi 4i")) {
                                                                                                                                            widthOnly = 110.5F;
                                                                                                                                        } else {
                                                                                                                                            // 110.1 and 90.0 via pitchNinety. The SM-G530 group
                                                                                                                                            // below shares 110.1 but sets 89.5, and C6740 keeps
                                                                                                                                            // 89.5.
                                                                                                                                            if (model.equals("SM-A500S") || model.equals("SM-A500L") || model.equals("SM-A500F") || model.equals("SM-A500FU") || model.equals("SM-A500G") || model.equals("SM-A500H") || model.equals("SM-A500M") || model.equals("SM-A500W") || model.equals("SM-A500Y") || model.equals("SM-A5000")) {
                                                                                                                                                widthMm = 110.1F;
                                                                                                                                                break pitchNinety;
                                                                                                                                            }
                                                                                                                                            // This list leaves pickWidth with 110.7 and 90.0,
                                                                                                                                            // 0.6 mm wider than the 110.1 groups on either side.
                                                                                                                                            if (model.equals("SM-E500F") || model.equals("SM-E500H") || model.equals("SM-E500M") || model.equals("SAMSUNG-SM-J320A") || model.equals("SM-J210F") || model.equals("SM-J3119S") || model.equals("SM-J3110") || model.equals("SM-J320F") || model.equals("SM-J320FN") || model.equals("SM-J320G") || model.equals("SM-J320H") || model.equals("SM-J320M") || model.equals("SM-J320P") || model.equals("SM-J320V") || model.equals("SM-J320W8") || model.equals("SAMSUNG-SM-J327A") || model.equals("SM-J327P") || model.equals("SM-J327T") || model.equals("SM-J327T1") || model.equals("SM-J327V") || model.equals("SM-J327VPP") || model.equals("SM-J327W") || model.equals("SAMSUNG-SM-J321AZ") || model.equals("SM-G390F") || model.equals("SM-S320VL") || model.equals("SM-S337TL") || model.equals("SM-S367VL") || model.equals("SM-J330N") || model.equals("SM-J330G") || model.equals("SM-J330F") || model.equals("SM-J330FN") || model.equals("SM-J337T") || model.equals("SM-J337U") || model.equals("SM-S327VL")) {
                                                                                                                                                width = 110.7F;
                                                                                                                                                break pickWidth;
                                                                                                                                            }
                                                                                                                                            // Also 110.1 and 90.0 via pitchNinety.
                                                                                                                                            if (model.equals("SM-J500N0") || model.equals("SM-J500F") || model.equals("SM-J500FN") || model.equals("SM-J500G") || model.equals("SM-J500H") || model.equals("SM-J500M") || model.equals("SM-J5008") || model.equals("SM-E5000") || model.equals("SM-G550FY") || model.equals("SM-G550T1") || model.equals("SM-G550T2") || model.equals("SM-G5510") || model.equals("SM-G5528") || model.equals("SM-G5520") || model.equals("SM-G570F") || model.equals("SM-G570M")) {
                                                                                                                                                widthMm = 110.1F;
                                                                                                                                                break pitchNinety;
                                                                                                                                            }
                                                                                                                                            // Fourteen names return with 102.6 and 92.5.
                                                                                                                                            // "LG-K500" here is a different string from
                                                                                                                                            // "LM-K500", which is handled further down.
                                                                                                                                            if (model.equals("LG-K200") || model.equals("LGK200F") || model.equals("LG-K350") || model.equals("LG-F740L") || model.equals("LG-K500") || model.equals("LG-K373") || model.equals("LGUS215") || model.equals("LG-SP200") || model.equals("LG-M200") || model.equals("LG-M210") || model.equals("LGMS210") || model.equals("LM-X210(G)") || model.equals("LM-X210APM") || model.equals("LM-X220PM")) {
                                                                                                                                                widthMm = 102.6F;
                                                                                                                                                pitch90 = 92.5F;
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                            // Thirteen names return with 103.2 and 92.0.
                                                                                                                                            if (model.equals("XT1063") || model.equals("XT1064") || model.equals("XT1068") || model.equals("XT1069") || model.equals("XT1072") || model.equals("XT1078") || model.equals("XT1079") || model.equals("MotoG3") || model.equals("MotoG3-TE") || model.equals("Moto G Play") || model.equals("XT1700") || model.equals("XT1706") || model.equals("Moto E (4)")) {
                                                                                                                                                widthMm = 103.2F;
                                                                                                                                                pitch90 = 92.0F;
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                            // 103.1 and 90.5. The group next shares 103.1 but
                                                                                                                                            // reaches the widthOnly exit with 89.5.
                                                                                                                                            if (model.equals("ALE-L21") || model.equals("ALE-L23")) {
                                                                                                                                                widthMm = 103.1F;
                                                                                                                                                pitch90 = 90.5F;
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                            // Fourteen names set widthOnly to 103.1.
                                                                                                                                            if (model.equals("PadFone Infinity") || model.equals("ASUS PadFone X") || model.equals("305SH") || model.equals("306SH") || model.equals("SH-04G") || model.equals("F-01H") || model.equals("F-03H") || model.equals("F-04K") || model.equals("F-05J") || model.equals("XT1080") || model.equals("Aquaris U Plus") || model.equals("N9515") || model.equals("Lenovo P780") || model.equals("Lenovo P780_ROW")) {
                                                                                                                                                widthOnly = 103.1F;
                                                                                                                                            } else {
                                                                                                                                                // This list returns with 110.1 and an explicit 89.5.
                                                                                                                                                // The SM-A500 and SM-J500 lists above reach 110.1
                                                                                                                                                // with 90.0 through pitchNinety.
                                                                                                                                                if (model.equals("SM-S920L") || model.equals("SM-G530BT") || model.equals("SM-G530F") || model.equals("SM-G530W") || model.equals("SAMSUNG-SM-G530A") || model.equals("SAMSUNG-SM-G530AZ") || model.equals("SM-G530FZ") || model.equals("SM-G530H") || model.equals("SM-G530M") || model.equals("SM-G530MU") || model.equals("SM-G530R4") || model.equals("SM-G530R7") || model.equals("SM-G530T") || model.equals("SM-G530T1") || model.equals("SM-G530Y") || model.equals("SM-G5306W") || model.equals("SM-G5308W") || model.equals("SM-G531BT") || model.equals("SM-G531F") || model.equals("SM-G531H") || model.equals("SM-G531M") || model.equals("SM-J250F") || model.equals("SM-J250G") || model.equals("SM-J260F") || model.equals("SM-J260G") || model.equals("SM-J260A") || model.equals("SM-J260M") || model.equals("SM-J260MU") || model.equals("SM-J260T1") || model.equals("SM-G532F") || model.equals("SM-G532G") || model.equals("SM-G532M") || model.equals("SM-G532MT")) {
                                                                                                                                                    widthMm = 110.1F;
                                                                                                                                                    pitch90 = 89.5F;
                                                                                                                                                    return;
                                                                                                                                                }
                                                                                                                                                // 103.1 and 89.5 through widthOnly.
                                                                                                                                                if (model.equals("SM-A260F") || model.equals("SM-A260G")) {
                                                                                                                                                    widthOnly = 103.1F;
                                                                                                                                                } else {
                                                                                                                                                    // 110.1 with the default 89.5.
                                                                                                                                                    if (model.equals("C6740")) {
                                                                                                                                                        widthMm = 110.1F;
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                    // Seventeen names return with 109.4 and 87.5.
                                                                                                                                                    if (model.equals("SHV-E270S") || model.equals("SHV-E270K") || model.equals("SHV-E270L") || model.equals("SHV-E275S") || model.equals("SHV-E275K") || model.equals("GT-I9080L") || model.equals("GT-I9082") || model.equals("GT-I9082L") || model.equals("GT-I9082i") || model.equals("GT-I9118") || model.equals("GT-I9060") || model.equals("GT-I9060C") || model.equals("GT-I9060I") || model.equals("GT-I9060L") || model.equals("GT-I9060M") || model.equals("GT-I9063T") || model.equals("SCH-I879")) {
                                                                                                                                                        widthMm = 109.4F;
                                                                                                                                                        pitch90 = 87.5F;
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                    // Seventeen names return with 109.2 and 89.5.
                                                                                                                                                    if (model.equals("LG-D331") || model.equals("LG-D335") || model.equals("LG-D337") || model.equals("LG-X165g") || model.equals("LG-X170g") || model.equals("LGMS330") || model.equals("LG-X220") || model.equals("LG-K330") || model.equals("LG-X230") || model.equals("LG-M160") || model.equals("LG-M150") || model.equals("LG-M153") || model.equals("LGL58VL") || model.equals("LG-D380") || model.equals("LG-D385") || model.equals("LG-D373") || model.equals("LG-D370")) {
                                                                                                                                                        widthMm = 109.2F;
                                                                                                                                                        return;
                                                                                                                                                    }
                                                                                                                                                    // 108.0 and 89.5 through widthOnly. The negated test
                                                                                                                                                    // that follows sends LM-K500 alone to the else with
                                                                                                                                                    // 102.0.
                                                                                                                                                    if (model.equals("Nokia_XL")) {
                                                                                                                                                        widthOnly = 108.0F;
                                                                                                                                                    } else if (!model.equals("LM-K500")) {
                                                                                                                                                        // This list leaves through pitchNinetyOne with 106.2
                                                                                                                                                        // and 91.0.
                                                                                                                                                        if (model.equals("SHW-M440S") || model.equals("SC-06D") || model.equals("GT-I9300") || model.equals("GT-I9300T") || model.equals("GT-I9300I") || model.equals("SCH-I535") || model.equals("SAMSUNG-SGH-I747") || model.equals("SGH-I747M") || model.equals("SGH-T999") || model.equals("SGH-T999L") || model.equals("SGH-T999N") || model.equals("SGH-T999V") || model.equals("SPH-L710") || model.equals("SPH-L710T") || model.equals("SCH-R530") || model.equals("SCH-R530C") || model.equals("SCH-R530M") || model.equals("SCH-R530U") || model.equals("SCH-R530X") || model.equals("SCH-S968C") || model.equals("SCH-L710") || model.equals("SC-03E") || model.equals("GT-I9301I") || model.equals("GT-I9301Q")) {
                                                                                                                                                            wideWidth = 106.2F;
                                                                                                                                                            break pitchNinetyOne;
                                                                                                                                                        }
                                                                                                                                                        // Three names reach 96.0 and 89.5 through widthOnly.
                                                                                                                                                        if (model.equals("SH-02H") || model.equals("SHV33") || model.equals("SHV38")) {
                                                                                                                                                            widthOnly = 96.0F;
                                                                                                                                                        } else {
                                                                                                                                                            // Fourteen names leave through pitchNinetyOne with
                                                                                                                                                            // 105.0 and 91.0.
                                                                                                                                                            if (model.equals("SM-G850S") || model.equals("SM-G850K") || model.equals("SM-G850F") || model.equals("SM-G850FQ") || model.equals("SM-G850M") || model.equals("SM-G850W") || model.equals("SM-G850Y") || model.equals("SAMSUNG-SM-G850A") || model.equals("SM-A310N0") || model.equals("SM-A310F") || model.equals("SM-A320FL") || model.equals("SM-A320F") || model.equals("SM-A320Y") || model.equals("SC-04J")) {
                                                                                                                                                                wideWidth = 105.0F;
                                                                                                                                                                break pitchNinetyOne;
                                                                                                                                                            }
                                                                                                                                                            // 101.8 and 89.5 through widthOnly. The list next
                                                                                                                                                            // shares 101.8 but writes 89.0.
                                                                                                                                                            if (model.equals("SM-J200F")) {
                                                                                                                                                                widthOnly = 101.8F;
                                                                                                                                                            } else {
                                                                                                                                                                // Fourteen names return with 101.8 and 89.0.
                                                                                                                                                                if (model.equals("LG-P760") || model.equals("LG-P765") || model.equals("LG-P768") || model.equals("LG-P778") || model.equals("LG-D700") || model.equals("LG-D405") || model.equals("LG-D410") || model.equals("LG-D415") || model.equals("LGLS740") || model.equals("VS876") || model.equals("LG-D610AR") || model.equals("LG-D618") || model.equals("LG-D620") || model.equals("LG-D625")) {
                                                                                                                                                                    widthMm = 101.8F;
                                                                                                                                                                    pitch90 = 89.0F;
                                                                                                                                                                    return;
                                                                                                                                                                }
                                                                                                                                                                // Five names set widthOnly to 96.0, the same result
                                                                                                                                                                // as the SH-02H group above.
                                                                                                                                                                if (model.equals("E2003") || model.equals("E2006") || model.equals("HTC Desire 526GPLUS dual sim") || model.equals("HTC Desire 510") || model.equals("0PCV1")) {
                                                                                                                                                                    widthOnly = 96.0F;
                                                                                                                                                                } else {
                                                                                                                                                                    // Eight names return with 103.0 and 93.0, the
                                                                                                                                                                    // largest pitch90 the constructor assigns.
                                                                                                                                                                    if (model.equals("SHV-E120S") || model.equals("SHV-E120K") || model.equals("SHV-E120L") || model.equals("SGH-I757M") || model.equals("ISW11SC") || model.equals("SHV-E220S") || model.equals("GT-I9260") || model.equals("GT-i9268")) {
                                                                                                                                                                        widthMm = 103.0F;
                                                                                                                                                                        pitch90 = 93.0F;
                                                                                                                                                                        return;
                                                                                                                                                                    }
                                                                                                                                                                    // 96.5 and 89.0 by direct return.
                                                                                                                                                                    if (model.equals("Galaxy Nexus")) {
                                                                                                                                                                        widthMm = 96.5F;
                                                                                                                                                                        pitch90 = 89.0F;
                                                                                                                                                                        return;
                                                                                                                                                                    }
                                                                                                                                                                    // Nine names return with 101.4 and an explicit 89.5.
                                                                                                                                                                    if (model.equals("SHV-E500S") || model.equals("GT-I8550E") || model.equals("GT-I8550L") || model.equals("SCH-I869") || model.equals("GT-I8552") || model.equals("GT-I8552B") || model.equals("GT-I8558") || model.equals("SHW-M570S") || model.equals("GT-I8580")) {
                                                                                                                                                                        widthMm = 101.4F;
                                                                                                                                                                        pitch90 = 89.5F;
                                                                                                                                                                        return;
                                                                                                                                                                    }
                                                                                                                                                                    // Negated: XT1254 goes to the else with widthOnly
                                                                                                                                                                    // 102.0, the same result as LM-K500. Every other
                                                                                                                                                                    // model still unmatched reaches the last test below.
                                                                                                                                                                    if (!model.equals("XT1254")) {
                                                                                                                                                                        // The last listed group: eight names leave through
                                                                                                                                                                        // pitchNinetyOne with 94.6 and 91.0. A model that
                                                                                                                                                                        // fails this test matches no entry and gets the -1
                                                                                                                                                                        // fallback.
                                                                                                                                                                        if (model.equals("D5803") || model.equals("D5833") || model.equals("SO-02G") || model.equals("E5803") || model.equals("E5823") || model.equals("SO-02H") || model.equals("SO-02J") || model.equals("SO-02K")) {
                                                                                                                                                                            wideWidth = 94.6F;
                                                                                                                                                                            break pitchNinetyOne;
                                                                                                                                                                        }
                                                                                                                                                                        // unknown model
                                                                                                                                                                        widthOnly = -1.0F;
                                                                                                                                                                    } else {
                                                                                                                                                                        widthOnly = 102.0F;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Reached only by LM-K500 through the negated test
                                                                                                                                                        // above, giving 102.0 and 89.5 at the widthOnly
                                                                                                                                                        // exit.
                                                                                                                                                        widthOnly = 102.0F;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // The SM-J200 models from the negated test get 125.8
                                                                                                                    // here and keep pitch90 89.5.
                                                                                                                    widthOnly = 125.8F;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // The widthOnly exit returns without touching
                                                                                // pitch90. For an unlisted model this leaves -1 and
                                                                                // 89.5.
                                                                                widthMm = widthOnly;
                                                                                // Ends the constructor here, so none of the width
                                                                                // copy after pickWidth, the 90.0 assignment or the
                                                                                // 91.0 assignment runs for widthOnly paths.
                                                                                return;
                                                                            }
                                                                            // Only the four names from the SM-G981 negated test
                                                                            // reach this. 130.5 is copied after pickWidth, and
                                                                            // pitch90 becomes 90.0.
                                                                            width = 130.5F;
                                                                        }
                                                                    }
                                                                } else {
                                                                    width = 137.3F;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // The SM-G986 names from the negated test land here,
                                                        // giving 141.0 and 90.0.
                                                        width = 141.0F;
                                                    }
                                                }
                                            }
                                        } else {
                                            // The seven names of the SM-T510 negated test land
                                            // here, giving 217.5 and 90.0, the same width that
                                            // LM-T600 gets with 89.5.
                                            width = 217.5F;
                                        }
                                    } else {
                                        // The six names of the SM-T500 negated test land here,
                                        // giving 225.3 and 90.0.
                                        width = 225.3F;
                                    }
                                }
                                // Common exit for every width path; pitchNinety then supplies
                                // 90.0.
                                widthMm = width;
                            } else {
                                // The SM-T720 group sets widthMm directly and joins pitchNinety,
                                // giving 226.0 and 90.0.
                                widthMm = 226.0F;
                            }
                        }
                        // This runs after the width is in place and overrides any pitch90 set
                        // earlier on the same path, such as the 90.5 for SAMSUNG-SGH-I337.
                        pitch90 = 90.0F;
                        // Returning keeps every path inside the three outer tests away from the
                        // wideWidth copy and the 91.0 assignment at the end of the constructor.
                        // Only the three outer groups and the breaks out of pitchNinetyOne reach
                        // them.
                        return;
                    }
                    // Reached only by the five names of the third outer test.
                    wideWidth = 237.0F;
                } else {
                    // Reached only by the eight names of the second outer test.
                    wideWidth = 266.0F;
                }
            } else {
                // Reached only by SM-X900 and SM-X906.
                wideWidth = 314.5F;
            }
        }
        // Also the landing point for the wideWidth breaks deep in the phone section. Example:
        // SM-G930F sets wideWidth to 112.7, then widthMm becomes 112.7 and pitch90 becomes 91.0.
        widthMm = wideWidth;
        // The last statement of the constructor. It replaces the 89.5 default, or any earlier
        // value, on every path that gets here.
        pitch90 = 91.0F;
    }

    /**
     * Fixed once the constructor finishes. A negative result of -1 is the only sign of an unlisted
     * model, and isLargeScreen relies on it through its widthMm <= 0 test.
     */
    public final float getWidthMm() {
        return widthMm;
    }

    /**
     * Combines the platform compass feature flag with two fixed model lists that override it in
     * either direction.
     */
    public final boolean hasCompass() {
        // Copies the fields into locals. The answer is not cached, so each call with a non-null
        // context queries the PackageManager again.
        String deviceModel = model;
        Context appContext = context;
        // A null context skips the feature query and falls to the else, so without a context only
        // the model deny list decides. Example: a null context with model Redmi 4 gives false, and
        // with any model not on that list gives true.
        if (appContext != null && !appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            // Reached only when the platform reports no compass feature. Six models are reported
            // as having one anyway. Example: no feature and model GT-I9190 gives true; no feature
            // and any other model gives false.
            return deviceModel.equals("KFAPWA") || deviceModel.equals("KFTHWA") || deviceModel.equals("KFJWA") || deviceModel.equals("GT-S7562") || deviceModel.equals("GT-I8190") || deviceModel.equals("GT-I9190");
        } else {
            // Reached when the feature is present or the context is null. The listed models are
            // reported as lacking a compass despite the flag. Example: feature present and model
            // Z933 gives false, and feature present with an unlisted model gives true.
            return !deviceModel.equals("Redmi 4") && !deviceModel.equals("Redmi 4A") && !deviceModel.equals("TECNO L8 Lite") && !deviceModel.equals("1201") && !deviceModel.equals("351D") && !deviceModel.equals("5025G") && !deviceModel.equals("A502_Aurum") && !deviceModel.equals("ALCATEL ONE TOUCH 7040D") && !deviceModel.equals("ALCATEL ONE TOUCH 7047A") && !deviceModel.equals("Alfa 4") && !deviceModel.equals("Alfa L") && !deviceModel.equals("Andi4.5M Enigma") && !deviceModel.equals("Andi5U_Platino") && !deviceModel.equals("Aqua E4") && !deviceModel.equals("Aqua Q4") && !deviceModel.equals("AquaSense5.0") && !deviceModel.equals("ARK Benefit A3") && !deviceModel.equals("ARK Benefit M2") && !deviceModel.equals("BLU STUDIO MINI LTE") && !deviceModel.equals("BQS-5065") && !deviceModel.equals("Celkon A 85") && !deviceModel.equals("Cheers-C8") && !deviceModel.equals("Cloud V") && !deviceModel.equals("COOLFIVE") && !deviceModel.equals("DASH X PLUS") && !deviceModel.equals("Diamond_II") && !deviceModel.equals("Diamond_X") && !deviceModel.equals("Elegance_5_5") && !deviceModel.equals("Elite Power") && !deviceModel.equals("ERGO A500 Best") && !deviceModel.equals("Fire_Plus_LTE") && !deviceModel.equals("GEO 401q+") && !deviceModel.equals("GFIVE President G6 Plus") && !deviceModel.equals("Glory 2") && !deviceModel.equals("Gravity 6") && !deviceModel.equals("HT16") && !deviceModel.equals("ILIUM S520") && !deviceModel.equals("Infinix NOTE 2 LTE") && !deviceModel.equals("Infinix-X600") && !deviceModel.equals("IQ456") && !deviceModel.equals("iris 820") && !deviceModel.equals("iris702") && !deviceModel.equals("it1453") && !deviceModel.equals("itel IT1351E") && !deviceModel.equals("itel it1452") && !deviceModel.equals("itel_it1701") && !deviceModel.equals("Ixion E150") && !deviceModel.equals("K6000") && !deviceModel.equals("KENEKSI_Sigma") && !deviceModel.equals("KENEKSI-Fire 2") && !deviceModel.equals("LC0808B") && !deviceModel.equals("LENNY") && !deviceModel.equals("LENNY2") && !deviceModel.equals("Lenovo A390") && !deviceModel.equals("Lenovo A390_ROW") && !deviceModel.equals("MACHFIVE") && !deviceModel.equals("mTab 7G") && !deviceModel.equals("Optima Prime 3G TT7000PG") && !deviceModel.equals("Orange Rono") && !deviceModel.equals("Q54+") && !deviceModel.equals("Q600s") && !deviceModel.equals("Redmi 5A") && !deviceModel.equals("SlimTab7_3GR") && !deviceModel.equals("Spice Xlife-M5+") && !deviceModel.equals("SpiceMI-520") && !deviceModel.equals("SUNSET2") && !deviceModel.equals("TECNO F6") && !deviceModel.equals("TECNO-J8") && !deviceModel.equals("TU-7981B") && !deviceModel.equals("Turbo C5") && !deviceModel.equals("ultrafone_501") && !deviceModel.equals("V.45") && !deviceModel.equals("verykool s4510") && !deviceModel.equals("Videocon A54") && !deviceModel.equals("Vodafone 985N") && !deviceModel.equals("VS415PP") && !deviceModel.equals("X5max") && !deviceModel.equals("XT712") && !deviceModel.equals("Z933");
        }
    }

    /**
     * Returns the value fixed by the constructor. Every value the constructor can assign lies
     * between 87.5 and 93.0 and is a multiple of 0.5.
     */
    public final float getPitch90() {
        return pitch90;
    }

    /**
     * Decides by model prefix first, then by the width the constructor looked up, and falls back
     * to the configuration's screen-size class only for models whose width is not positive.
     */
    public final boolean isLargeScreen() {
        String deviceModel = model;
        // Any model starting with SM-T, SM-P or SM-X, and the two named models, returns false
        // before the width is looked at. Example: SM-T970 has a width of 266.0 but still gives
        // false.
        if (!deviceModel.startsWith("SM-T") && !deviceModel.startsWith("SM-P") && !deviceModel.startsWith("SM-X") && !deviceModel.equals("ASUS_P00I") && !deviceModel.equals("Nexus 9")) {
            Context appContext = context;
            // Without a context the configuration cannot be read, so this returns false even for
            // wide listed models. Example: Nexus 10 at 216.8 with a null context gives false.
            if (appContext == null) {
                return false;
            } else if (widthMm > 150.0F) {
                return true;
            } else {
                // screen size bits equal SCREENLAYOUT_SIZE_XLARGE
                boolean extraLargeLayout;
                // The size mask keeps only the size bits of screenLayout, so the long-screen and
                // layout-direction bits cannot affect the test. Example: the large class is not
                // the extra-large one, and so gives false.
                if ((appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    extraLargeLayout = true;
                } else {
                    extraLargeLayout = false;
                }

                // Only the -1 fallback is at or below zero, so a listed model that fails the 150.0
                // test always gets false here. For an unlisted model the answer is just the
                // extra-large check. Example: an unlisted model on an extra-large configuration
                // gives true.
                return widthMm <= 0.0F && extraLargeLayout;
            }
        } else {
            // Reached for the prefix and named-model matches above, whatever the width or context.
            return false;
        }
    }
}
