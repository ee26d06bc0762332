// Stand-in for the made-up "splits" package (split APK extraction, not served): the members the merged classes call.
package splits

import java.util.zip.ZipFile

class SplitFile(@JvmField val name: String)

fun interface SplitExtractor { fun extract(split: SplitFile, set: Set<*>, collector: Any) }

fun interface ZipProcessor { fun process(file: ZipFile, set: HashSet<*>) }
