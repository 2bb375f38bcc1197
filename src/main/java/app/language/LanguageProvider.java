/*
 * A source of the language string; each implementation must return a non-null value.
 */
package app.language;

import androidx.annotation.NonNull;

public interface LanguageProvider
{
	@NonNull
	String getLanguage();
}
