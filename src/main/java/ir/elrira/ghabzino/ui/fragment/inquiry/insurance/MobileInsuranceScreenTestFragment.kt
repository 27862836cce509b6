/*
 * Runs a touch-screen test: it fills a grid with one plain view per cell and waits until the user
 * has touched every cell. onCreateView sizes the grid from the display so each cell is about
 * cellSizeDp wide. onCreate builds the cells and installs one touch listener on the grid. Each new
 * touch paints its cell and rechecks completion. touchedAreas and areaViews share the same
 * row-major index, row * colCount + col.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.insurance

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout

import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.SuccessfulScreenTestBottomSheet

import java.util.ArrayList
import java.util.LinkedHashSet

import unnamed.ColorResources
import unnamed.ScreenTestBinding
import unnamed.getColorCompat as getColor

class MobileInsuranceScreenTestFragment : BaseFragment<ScreenTestBinding>() {
    /**
     * Insertion-ordered set of touched cell indexes; duplicates are ignored, so its size counts
     * distinct cells.
     */
    private val touchedAreas: MutableSet<Int> = LinkedHashSet()

    /**
     * Cell views in creation order, so position i is the cell with index i.
     */
    private val areaViews: MutableList<View> = ArrayList()

    private var rowCount: Int = 10
    private var colCount: Int = 15
    private val cellSizeDp: Int = 48
    private val TAG: String = "touch"
    /**
     * Recomputed from the current counts on each read, so it follows the values set in
     * onCreateView.
     */
    private val totalAreas: Int
        get() = rowCount * colCount

    private val cellSizePx: Int
        get() {
            // Converts dp to pixels; with density 3, 48dp gives 144px.
            return (cellSizeDp * resources.displayMetrics.density).toInt()
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScreenTestBinding
        get() = ScreenTestBinding::inflate

    override val defaultBackground: Int
        get() = ColorResources.color_primary

    override val helpIconVisibility: Boolean
        get() = false
    override val lockedSwipe: Boolean
        get() = true
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fit the grid to the screen with cells of cellSizeDp
        val displayMetrics: DisplayMetrics = this.resources.getDisplayMetrics()
        val screenWidth: Int = displayMetrics.widthPixels
        val screenHeight: Int = displayMetrics.heightPixels
        // Integer division drops the remainder: on a 1080x2400 display at density 3 this gives 7
        // columns and 16 rows, 112 cells; the weighted cells then stretch to fill the leftover
        // space.
        colCount = (screenWidth / cellSizePx)
        rowCount = (screenHeight / cellSizePx)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onCreate() {
        super.onCreate()
        accessViews { screenTestBinding ->
            createTouchAreas()
            val screenTestGridLayout: GridLayout = screenTestBinding.touchGrid
            screenTestGridLayout.rowCount = rowCount
            screenTestGridLayout.columnCount = colCount
            screenTestGridLayout.setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    val x: Float = event.x
                    val y: Float = event.y

                    val cellWidth: Float = screenTestBinding.touchGrid.width.toFloat() / colCount
                    // Cell size comes from the grid's measured size, not cellSizePx, so it matches
                    // the stretched cells. For example, a 1008px-wide grid with 7 columns has
                    // 144px cells, and a touch at x = 300 maps to column 2.
                    val cellHeight: Float = screenTestBinding.touchGrid.height.toFloat() / screenTestGridLayout.rowCount

                    val col = (x / cellWidth).toInt()
                    val row = (y / cellHeight).toInt()

                    // Drags can leave the grid and report coordinates outside it, so out-of-range
                    // rows and columns are ignored.
                    if (row >= 0 && row < screenTestGridLayout.rowCount && col >= 0 && col < colCount) {
                        val index = row * colCount + col

                        // mark it as touched using index
                        if (!touchedAreas.contains(index) && index >= 0 && index < areaViews.size) {
                            touchedAreas.add(index)

                            // paint the touched cell
                            areaViews.get(index)
                                .setBackgroundColor(getColor(mainActivity, ColorResources.color_primary))
                            // The check runs only when a new cell is added, so the bottom sheet
                            // appears once, on the last missing cell.
                            checkIfTestCompleted()
                        }
                    }
                }
                // consume every touch event
                true
            }
        }
    }

    private fun checkIfTestCompleted() {
        if (touchedAreas.size == totalAreas) {
            binding.testHintView.visibility = View.GONE
            SuccessfulScreenTestBottomSheet(mainActivity, {}).show()
        } else {
            binding.testHintView.visibility = View.VISIBLE
        }
    }

    private fun createTouchAreas() {
        accessViews { screenTestBinding ->
            val screenTestGridLayout: GridLayout = screenTestBinding.touchGrid
            // Creates totalAreas cells, so rowCount and colCount must already hold their final
            // values.
            for (i in 0..<totalAreas) {
                val areaView: View = View(requireContext())
                areaView.setBackgroundColor(Color.TRANSPARENT)
                val gridLayoutParams: GridLayout.LayoutParams = GridLayout.LayoutParams()
                // Zero size with weight 1 lets GridLayout share the grid's space equally among the
                // cells.
                gridLayoutParams.width = 0
                gridLayoutParams.height = 0
                gridLayoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                gridLayoutParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                areaView.layoutParams = gridLayoutParams
                // saves the view reference to easily change its color
                areaViews.add(areaView)
                screenTestGridLayout.addView(areaView)
            }
            screenTestGridLayout.setUseDefaultMargins(false)
            // keep all pointers' events on the grid instead of splitting them among the cells
            screenTestGridLayout.setMotionEventSplittingEnabled(false)
        }
    }
}
