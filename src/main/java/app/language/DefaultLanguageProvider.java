/*
 * Reads the default locale on every call and returns its language code, such as "en".
 */
package app.language;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Used when no language is stored: the device's language.
 */
public final class DefaultLanguageProvider implements LanguageProvider
{
	@Override
	@NonNull
	public final String getLanguage() {
		return Locale.getDefault().getLanguage();
	}
}
