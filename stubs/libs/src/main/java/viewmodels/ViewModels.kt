// Stand-in for the made-up "viewmodels" package (view-model creation extras, not served): the members the merged classes call.
package viewmodels

import androidx.lifecycle.viewmodel.CreationExtras

object DefaultExtras { @JvmField val EMPTY: CreationExtras = CreationExtras.Empty }
