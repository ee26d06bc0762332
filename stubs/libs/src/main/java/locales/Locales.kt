// Stand-in for the made-up "locales" package (locale lists, not served): the members the merged classes call.
package locales

import java.util.Locale

class LocaleWrapper(@JvmField val locale: Locale)
class LocaleCollection(@JvmField val locales: List<LocaleWrapper>)
