/*
 * Builds the navigation action from the stock-opname screen to its detail screen. The companion
 * factory is the only way to get one, and it returns a NavDirections whose action id and argument
 * bundle the navigation controller reads.
 */
package com.garvezo.stok_opname.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garvezo.stok_opname.R

class StokOpnameFragmentDirections private constructor() {
  private data class ActionStokOpnameToStokOpnameDetail(
    val stokOpnameId: Long
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_StokOpname_to_StokOpnameDetail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("stokOpnameId", this.stokOpnameId)
      return result
    }
  }

  companion object {
    fun actionStokOpnameToStokOpnameDetail(stokOpnameId: Long): NavDirections =
        ActionStokOpnameToStokOpnameDetail(stokOpnameId)
  }
}
