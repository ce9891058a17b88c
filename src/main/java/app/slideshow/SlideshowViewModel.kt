package app.slideshow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SlideshowViewModel : ViewModel() {

    /**
     * Must run before selectBullet, because it initialises state. With a single step, finish shows
     * at once and skip and bullets are hidden.
     */
    fun setStepCount(count: Int) {
        stepCount = count
        val visible = count == 1
        state = MutableLiveData(SlideshowState(selectedBullet = 0, isFinishButtonVisible = visible, isSkipButtonVisible = !visible, isBulletVisible = !visible))
    }

    /**
     * Mutates the current state object in place, then posts it. Finish shows only on the
     * last index: with 3 steps, index 2.
     */
    fun selectBullet(index: Int) = with(state.value!!) {
        selectedBullet = index
        isFinishButtonVisible = index == stepCount - 1
        isSkipButtonVisible = index != stepCount - 1
        isBulletVisible = stepCount != 1
        state.postValue(this)
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex.postValue(currentIndex)
    }

    private var stepCount = 0

    lateinit var state: MutableLiveData<SlideshowState>
    val currentIndex = MutableLiveData(0)
}
