// Stand-in for a circular-reveal view: builds its drawing cache when a reveal starts and drops it when it ends (AnimationEndListener code 1).
package reveal

interface CircularRevealView {
    fun buildCircularRevealCache()

    fun destroyCircularRevealCache()
}
