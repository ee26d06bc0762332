/*
 * Holds a HomeRepository reference; the class declares no members beyond it.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class GetLiveFixturesUseCase(val repository: HomeRepository) {

}
