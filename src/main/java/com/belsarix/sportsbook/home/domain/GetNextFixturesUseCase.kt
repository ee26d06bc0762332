/*
 * Keeps the repository it is given and declares no other members.
 */
package com.belsarix.sportsbook.home.domain

import com.belsarix.sportsbook.home.data.HomeRepository

class GetNextFixturesUseCase(val repository: HomeRepository) {

}
