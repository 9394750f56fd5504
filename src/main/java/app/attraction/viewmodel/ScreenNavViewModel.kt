/*
 * Turns navigation requests into ScreenState events for the screen layer to act on. navigateTo and
 * openScreen share one destination mapping, while the show methods post a fixed state directly.
 */
package app.attraction.viewmodel

import navigation.Destination

class ScreenNavViewModel : EventViewModel<ScreenNavViewModel.ScreenState>() {

    sealed class ScreenState {
        data object ShowHome : ScreenState()
        data object ShowMaps : ScreenState()
        data object ShowMenu : ScreenState()
        data object ShowCards : ScreenState()
        data object ShowAttractions : ScreenState()
    }

    fun navigateTo(screenToShow: Destination) {
        showScreen(screenToShow)
    }

    fun openScreen(screen: Destination) {
        showScreen(screen)
    }

    fun showAttractions() {
        postEvent(ScreenState.ShowAttractions)
    }

    fun showHome() {
        postEvent(ScreenState.ShowHome)
    }

    fun showMaps() {
        postEvent(ScreenState.ShowMaps)
    }

    fun showMenu() {
        postEvent(ScreenState.ShowMenu)
    }

    /**
     * Destination.Passes maps to ShowCards, and any destination other than these four falls back
     * to ShowMaps. ShowMenu can only come from showMenu.
     */
    private fun showScreen(screen: Destination) = when (screen) {
        Destination.Home -> ScreenState.ShowHome
        Destination.Maps -> ScreenState.ShowMaps
        Destination.Attractions -> ScreenState.ShowAttractions
        Destination.Passes -> ScreenState.ShowCards
        else -> ScreenState.ShowMaps
    }.let { postEvent(it) }
}
