/*
 * Returns y3.f for key PREFS_OS_LANGUAGE with "en" as the third argument. LanguageManager picks it
 * only after the same call with null returned non-null.
 */
package app.language;

import androidx.annotation.NonNull;

import com.onesignal.j3_2;
import com.onesignal.y3;

public final class PrefsLanguageProvider implements LanguageProvider
{
	public final j3_2 oneSignal;

	public PrefsLanguageProvider(@NonNull j3_2 oneSignal) {
		this.oneSignal = oneSignal;
	}

	@Override
	@NonNull
	public final String getLanguage() {
		return y3.f(y3.a,"PREFS_OS_LANGUAGE","en");
	}
}
