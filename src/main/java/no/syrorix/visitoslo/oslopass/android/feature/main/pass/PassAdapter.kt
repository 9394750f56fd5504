/*
 * Shows the user's passes in a RecyclerView, choosing one of six row layouts from each pass's
 * activation status and routing taps and slides on the rows to the view model or to the
 * onItemClicked callback. getItemViewType maps the status to a view-type constant, and
 * onCreateViewHolder inflates the matching binding and holder for that constant. onBindViewHolder
 * first attaches that holder's listeners for the pass at the position and then calls bind.
 * submitItems diffs the old and new lists, dispatches the changes and then stores the new list.
 * onViewRecycled calls unbind, which only the active-pass holder overrides.
 */
package no.syrorix.visitoslo.oslopass.android.feature.main.pass

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivePassItemBinding
import app.binding.PassCardBinding
import app.binding.PassCardCompactBinding
import app.binding.PassDetailBinding
import app.binding.PassDetailExtendedBinding
import app.ext.makeInvisible
import app.ext.show
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe
import no.syrorix.visitoslo.oslopass.android.view.SlideToActView
import app.diff.PassDiffCallback
import app.attraction.viewmodel.PassesViewModel

class PassAdapter(
    private val viewModel: PassesViewModel,
    private val onItemClicked: (passId: Int, category: Int) -> Unit,
) : RecyclerView.Adapter<PassAdapter.PassViewHolder>() {

    /**
     * Backs every position lookup and the item count; only submitItems assigns it.
     */
    private var passes = listOf<Pass>()

    /**
     * Each constant must appear in both getItemViewType and onCreateViewHolder, or creating a row
     * for that status throws.
     */
    companion object {
        private const val VIEW_TYPE_INACTIVE = 0
        private const val VIEW_TYPE_PROCESSING = 1
        private const val VIEW_TYPE_ACTIVE = 2
        private const val VIEW_TYPE_EXPIRED = 3
        private const val VIEW_TYPE_PENDING_ACTIVATION = 4
        private const val VIEW_TYPE_TRANSFERRED = 5
    }

    /**
     * Base type for all six row holders; unbind does nothing unless a holder overrides it, and the
     * adapter calls it when a row is recycled.
     */
    abstract class PassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(pass: Pass)
        open fun unbind() {}
    }

    private fun onPassExpiredAction() {
        viewModel.reloadPasses()
    }

    /**
     * actionType is the triangle index reported by ActivePassHolder (0 for the bottom triangle, 1
     * for the up triangle), passed on as the callback's second argument.
     */
    private fun onTrianglesAction(actionType: Int, pass: Pass) {
        onItemClicked(pass.osloPassId, actionType)
    }

    private fun onSlideCompleteAction(pass: Pass) {
        viewModel.activatePass(pass)
    }

    private fun onTransferAction(pass: Pass) {
        viewModel.goToTransferPassScreen(pass)
    }

    private fun onBuyAction() {
        viewModel.goToBuyPass()
    }

    private fun onRefreshAction() {
        viewModel.refreshPassesOnResume()
    }

    private fun onHomeAction() {
        viewModel.goToHomeScreen()
    }

    /**
     * Listeners are set again on every bind because holders are reused across positions; each
     * lambda captures this position's pass, so a reused row acts on the pass it now shows.
     * PendingActivationHolder gets no listener here, only bind.
     */
    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        val pass = passes[position]
        when (holder) {
            is ActivePassHolder -> {
                holder.setOnPassExpired { onPassExpiredAction() }
                holder.setOnTriangleClicked { onTrianglesAction(it, pass) }
            }
            is InactivePassHolder -> {
                holder.setOnSlideComplete { onSlideCompleteAction(pass) }
                holder.setOnCardClick { onTransferAction(pass) }
            }
            is ExpiredPassHolder -> holder.setOnCardClick { onBuyAction() }
            is ProcessingPassHolder -> holder.setOnCardClick { onRefreshAction() }
            is TransferredPassHolder -> holder.setOnCardClick { onHomeAction() }
        }

        holder.bind(pass)
    }

    /**
     * Expired and pending-activation rows inflate the same PassCardBinding layout but use
     * different holders. Any other viewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_INACTIVE -> InactivePassHolder(PassDetailBinding.inflate(inflater, parent, false))
            VIEW_TYPE_PROCESSING -> ProcessingPassHolder(PassDetailExtendedBinding.inflate(inflater, parent, false))
            VIEW_TYPE_ACTIVE -> ActivePassHolder(ActivePassItemBinding.inflate(inflater, parent, false))
            VIEW_TYPE_EXPIRED -> ExpiredPassHolder(PassCardBinding.inflate(inflater, parent, false))
            VIEW_TYPE_PENDING_ACTIVATION -> PendingActivationHolder(PassCardBinding.inflate(inflater, parent, false))
            VIEW_TYPE_TRANSFERRED -> TransferredPassHolder(PassCardCompactBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("$viewType is not supported.")
        }
    }

    fun submitItems(items: List<Pass>) {
        // calculateDiff runs synchronously on the calling thread and compares the still-stored old
        // list with items through PassDiffCallback.
        val diff = DiffUtil.calculateDiff(PassDiffCallback(passes, items))
        diff.dispatchUpdatesTo(this)
        // The new list is stored only after the change notifications have been dispatched.
        this.passes = items
    }

    override fun getItemCount() = passes.size

    override fun onViewRecycled(holder: PassViewHolder) {
        holder.unbind()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a pass whose status is Expired gives 3, and onCreateViewHolder turns that into
        // an ExpiredPassHolder. A status of Unknown throws, so such passes must not reach this
        // adapter.
        return when (passes[position].activationStatus.nullSafe()) {
            PassStatus.NotActive -> VIEW_TYPE_INACTIVE
            PassStatus.Processing -> VIEW_TYPE_PROCESSING
            PassStatus.Active -> VIEW_TYPE_ACTIVE
            PassStatus.Expired -> VIEW_TYPE_EXPIRED
            PassStatus.ActivationPending -> VIEW_TYPE_PENDING_ACTIVATION
            PassStatus.Transferred -> VIEW_TYPE_TRANSFERRED
            PassStatus.Unknown -> throw IllegalStateException("Category 'Unknown' is not supported")
        }
    }

    /**
     * Row for passes whose status is NotActive; the adapter wires the slider to activation and the
     * button to the transfer screen.
     */
    class InactivePassHolder(private val binding: PassDetailBinding) :
        PassViewHolder(binding.root) {
        /**
         * DigitalEvent passes get a tap-to-use layout with no slider; every other category gets
         * the slide-to-activate layout.
         */
        override fun bind(pass: Pass) {
            when (pass.category) {
                OsloCategory.DigitalEvent -> showDigitalEventLayout(pass)
                else -> showPurchaseLayout(pass)
            }
        }

        /**
         * Hides the duration, the slider and the progress bar and shows the tap-to-use title and
         * subtitle.
         */
        private fun showDigitalEventLayout(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.passView.setOverlayVisible(true)
            binding.logoView.setCategory(pass.category)
            binding.logoView.hideDuration()
            binding.titleText.setText(R.string.pass_tap_to_use_title)
            binding.subtitleText.setText(R.string.pass_tap_to_use_subtitle)
            binding.slideButton.isVisible = false
            binding.progressBar.isVisible = false
        }

        /**
         * A reused holder may still show the texts, spinner or finished slider left by an earlier
         * bind, so the titles are cleared, the slider is reset and shown, and the progress bar is
         * hidden.
         */
        private fun showPurchaseLayout(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.passView.setOverlayVisible(true)
            binding.logoView.setCategory(pass.category)
            binding.logoView.setDuration(pass.duration)
            binding.titleText.text = ""
            binding.subtitleText.text = ""
            binding.slideButton.resetSlider()
            binding.slideButton.show()
            binding.progressBar.makeInvisible()
        }

        fun setOnSlideComplete(click: () -> Unit) {
            // When a slide completes, the spinner is shown and the slider hidden before click
            // runs, so the row looks busy while the view model activates the pass; the next bind
            // of the purchase layout reverses this.
            binding.slideButton.onSlideCompleteListener =
                object : SlideToActView.OnSlideCompleteListener {
                    override fun onSlideComplete(view: SlideToActView) {
                        binding.progressBar.show()
                        binding.slideButton.makeInvisible()
                        click()
                    }
                }
        }

        /**
         * The adapter passes a callback that opens the transfer screen for this row's pass.
         */
        fun setOnCardClick(click: () -> Unit) {
            binding.button.setOnClickListener {
                click()
            }
        }
    }

    /**
     * Row for passes whose status is Processing; the adapter makes the button refresh the passes.
     */
    class ProcessingPassHolder(private val binding: PassDetailExtendedBinding) :
        PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.logoView.setCategory(pass.category)
            // DigitalEvent passes show no duration; all other categories show pass.duration.
            when (pass.category) {
                OsloCategory.DigitalEvent -> binding.logoView.hideDuration()
                else -> binding.logoView.setDuration(pass.duration)
            }
            binding.passView.setOverlayVisible(true)
        }

        fun setOnCardClick(click: () -> Unit) {
            binding.button.setOnClickListener {
                click()
            }
        }
    }

    /**
     * Row for active passes; passView runs a countdown and reports expiry through onPassExpired,
     * which the adapter points at a reload of the passes.
     */
    class ActivePassHolder(private val binding: ActivePassItemBinding) :
        PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.passView.bindPass(pass)
        }

        /**
         * Stops the countdown started for the previous pass when the row is recycled.
         */
        override fun unbind() {
            binding.passView.cancelCountdown()
        }

        fun setOnPassExpired(callback: () -> Unit) {
            // Replaces any earlier callback, so only the most recent bind's handler stays
            // attached.
            binding.passView.onPassExpired = callback
        }

        // Reports 0 for the bottom triangle and 1 for the up triangle.
        fun setOnTriangleClicked(callback: (viewId: Int) -> Unit) {
            binding.triangles.let {
                it.setOnBottomTriangleClicked { callback(0) }
                it.setOnUpTriangleClicked { callback(1) }
            }
        }
    }

    /**
     * Row for expired passes; the adapter makes the button open the buy-pass screen.
     */
    class ExpiredPassHolder(private val binding: PassCardBinding) :
        PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.passView.setOverlayVisible(true)
            binding.logoView.setCategory(pass.category)
            when (pass.category) {
                OsloCategory.DigitalEvent -> binding.logoView.hideDuration()
                else -> binding.logoView.setDuration(pass.duration)
            }
            binding.passView.setOverlayVisible(true)
        }

        fun setOnCardClick(click: () -> Unit) {
            binding.button.setOnClickListener {
                click()
            }
        }
    }

    /**
     * Row for transferred passes, using the compact card layout; the adapter makes the button
     * return to the home screen.
     */
    class TransferredPassHolder(private val binding: PassCardCompactBinding) :
        PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.passView.setOverlayVisible(true)
            binding.logoView.setCategory(pass.category)
            when (pass.category) {
                OsloCategory.DigitalEvent -> binding.logoView.hideDuration()
                else -> binding.logoView.setDuration(pass.duration)
            }
        }

        fun setOnCardClick(click: () -> Unit) {
            binding.button.setOnClickListener {
                click()
            }
        }
    }

    /**
     * Row for passes awaiting activation; it only displays the pass, and the adapter attaches no
     * click handler to it.
     */
    class PendingActivationHolder(private val binding: PassCardBinding) :
        PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.passView.bindPass(pass)
            binding.passView.setOverlayVisible(true)
            binding.logoView.setCategory(pass.category)
            when (pass.category) {
                OsloCategory.DigitalEvent -> binding.logoView.hideDuration()
                else -> binding.logoView.setDuration(pass.duration)
            }
        }
    }
}
