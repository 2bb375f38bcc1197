/*
 * Picks a language provider once, at construction: PrefsLanguageProvider when y3.f with key
 * PREFS_OS_LANGUAGE and a null third argument returns non-null, otherwise DefaultLanguageProvider.
 */
package app.language;

import com.onesignal.j3_2;
import com.onesignal.y3;

public final class LanguageManager
{
	public static LanguageManager instance;
	public final LanguageProvider provider;

	public LanguageManager(j3_2 oneSignal)
	{
		instance = this;
		if (y3.f(y3.a,"PREFS_OS_LANGUAGE",null) != null) {
			this.provider = new PrefsLanguageProvider(oneSignal);
			return;
		}
		this.provider = new DefaultLanguageProvider();
	}
}
