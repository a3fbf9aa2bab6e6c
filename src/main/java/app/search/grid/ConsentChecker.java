/*
 * Reads the gather flag from MainActivity's consent information under its d lock, and if the flag
 * is set it reads the stored consent status. Either way it then calls onConsentChecked on the
 * activity.
 */
package app.search.grid;

import F2.S_2;

import vr.development.flowers.wallpapers.hd.MainActivity;

public final class ConsentChecker {
    public final ConsentUpdateListener owner;

    public ConsentChecker(ConsentUpdateListener owner) {
        this.owner = owner;
    }

    public final void checkConsent() {
        S_2 consentForm = ((MainActivity) this.owner.activity).consentInformation;
        boolean gatherAllowed;
        synchronized (consentForm.d) {
            gatherAllowed = consentForm.e;
        }
        if (gatherAllowed) {
            consentForm.a.b.getInt("consent_status", 0);
        }
        ((MainActivity) this.owner.activity).onConsentChecked();
    }
}
