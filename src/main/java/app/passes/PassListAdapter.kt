/*
 * Shows a list of passes in a RecyclerView and picks one of six card holders from each pass's
 * activation status. getItemViewType maps the status to a number from 0 to 5. onCreateViewHolder
 * turns that number into a holder with its matching layout binding, and onBindViewHolder fills the
 * holder from the pass at that position. The list changes only through submitPasses, which diffs
 * the old list against the new one so RecyclerView gets precise change notifications. Taps send
 * the adapter position to the callback given at construction, and getPass lets callers look up the
 * pass at that position.
 */
package app.passes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBlurCardAltBinding
import app.binding.ItemBlurCardBinding
import app.binding.ItemBlurCardCompactBinding
import app.binding.ItemBlurCardWideBinding
import app.diff.PassDiffCallback
import app.ext.getCardBackgroundRes
import app.ext.setupBlurBackground
import app.ext.validFromText
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.domain.model.OsloCategory
import no.syrorix.visitoslo.oslopass.android.domain.model.Pass
import no.syrorix.visitoslo.oslopass.android.domain.model.PassStatus
import no.syrorix.visitoslo.oslopass.android.domain.model.nullSafe

class PassListAdapter(private val onItemClicked: (Int) -> Unit) :
    RecyclerView.Adapter<PassListAdapter.PassViewHolder>() {

    companion object

    /**
     * Backs every position lookup and starts empty, so getItemCount is 0 until the first
     * submitPasses call.
     */
    private var passes: List<Pass> = emptyList()

    override fun onBindViewHolder(holder: PassViewHolder, position: Int) {
        holder.bind(passes[position])
        // The listener reads bindingAdapterPosition at tap time instead of capturing position
        // here, so a row moved by a later diff still reports its current place without being
        // rebound.
        holder.itemView.setOnClickListener {
            onItemClicked.invoke(holder.bindingAdapterPosition)
        }
    }

    // Each activation status has its own card layout
    override fun getItemViewType(position: Int): Int {
        val pass = passes[position]

        // These numbers must match the cases in onCreateViewHolder; for example, an Active pass
        // gives 2, which creates a CompactViewHolder. Unknown has no layout, so error() throws
        // IllegalStateException whenever such a pass reaches the list.
        return when (pass.activationStatus.nullSafe()) {
            PassStatus.NotActive -> 0
            PassStatus.Processing -> 1
            PassStatus.Active -> 2
            PassStatus.Expired -> 3
            PassStatus.ActivationPending -> 4
            PassStatus.Transferred -> 5
            PassStatus.Unknown -> error("Category 'Unknown' is not supported")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Some layouts are shared: 1 and 3 both inflate ItemBlurCardBinding, and 2 and 4 both
        // inflate ItemBlurCardCompactBinding, each pair with different holders. The else branch is
        // reached only for numbers outside 0 to 5, which getItemViewType never returns.
        return when (viewType) {
            0 -> DigitalViewHolder(ItemBlurCardAltBinding.inflate(inflater, parent, false))
            1 -> TitleViewHolder(ItemBlurCardBinding.inflate(inflater, parent, false))
            2 -> CompactViewHolder(ItemBlurCardCompactBinding.inflate(inflater, parent, false))
            3 -> BlurViewHolder(ItemBlurCardBinding.inflate(inflater, parent, false))
            4 -> BlurTextViewHolder(ItemBlurCardCompactBinding.inflate(inflater, parent, false))
            5 -> BlurTitleViewHolder(ItemBlurCardWideBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("$viewType is not supported.")
        }
    }

    override fun getItemCount(): Int = passes.size

    fun submitPasses(items: List<Pass>) {
        // The diff between the current and new lists is computed on the calling thread and sent to
        // the adapter as inserts, removals, moves and changes. After that, the new list replaces
        // the stored one for later binds.
        val callback = PassDiffCallback(passes, items)
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
        this.passes = items
    }

    /**
     * Returns null instead of throwing when the position is outside the list, such as -1 or one
     * past the end.
     */
    fun getPass(position: Int) = passes.getOrNull(position)

    /**
     * Base for the six card holders; onBindViewHolder only calls bind, so each subclass must set
     * every view it uses from the pass it receives.
     */
    abstract class PassViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        abstract fun bind(pass: Pass)
    }

    /**
     * Sets the title, a background chosen from the pass category, and the blur over the root;
     * BlurViewHolder's bind does exactly the same steps.
     */
    class TitleViewHolder(private val binding: ItemBlurCardBinding) : PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)
            binding.coverImage.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                pass.category.getCardBackgroundRes()
            )
            binding.blurView.setupBlurBackground(binding.root)
        }
    }

    class BlurViewHolder(private val binding: ItemBlurCardBinding) : PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)

            binding.coverImage.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                pass.category.getCardBackgroundRes()
            )
            binding.blurView.setupBlurBackground(binding.root)
        }
    }

    class BlurTextViewHolder(private val binding: ItemBlurCardCompactBinding) : PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)
            binding.coverImage.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                pass.category.getCardBackgroundRes()
            )
            binding.blurView.setupBlurBackground(binding.root)
        }
    }

    class BlurTitleViewHolder(private val binding: ItemBlurCardWideBinding) : PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)
            binding.coverImage.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                pass.category.getCardBackgroundRes()
            )
            binding.blurView.setupBlurBackground(binding.root)
        }
    }

    /**
     * Unlike the other holders, this one puts the category background on the container and sets up
     * no blur.
     */
    class CompactViewHolder(private val binding: ItemBlurCardCompactBinding) : PassViewHolder(binding.root) {
        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)
            binding.container.background = ContextCompat.getDrawable(
                binding.container.context,
                pass.category.getCardBackgroundRes()
            )
        }
    }

    /**
     * On top of the shared title, cover and blur, it fills an icon, a subtitle and an info
     * background that depend on whether the category is DigitalEvent.
     */
    class DigitalViewHolder(private val binding: ItemBlurCardAltBinding) : PassViewHolder(binding.root) {

        private fun bindDigitalEvent(pass: Pass) {
            binding.secondaryImage.setImageDrawable(
                ContextCompat.getDrawable(binding.secondaryImage.context, R.drawable.ic_asset_calendar)
            )

            binding.subtitleText.text = pass.validFromText(binding.subtitleText.resources)
            binding.infoLayout.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                R.drawable.card_info_background_light
            )
        }

        private fun bindDefaultCard() {
            binding.secondaryImage.setImageDrawable(
                ContextCompat.getDrawable(binding.secondaryImage.context, R.drawable.ic_asset_sim_card)
            )

            binding.subtitleText.text = binding.subtitleText.resources.getString(R.string.card_subtitle_paper_ticket)
            binding.infoLayout.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                R.drawable.card_info_background
            )
        }

        override fun bind(pass: Pass) {
            binding.titleText.text = pass.passTitle(binding.titleText.context)

            binding.coverImage.background = ContextCompat.getDrawable(
                binding.coverImage.context,
                pass.category.getCardBackgroundRes()
            )
            binding.blurView.setupBlurBackground(binding.root)

            // Both branches set the icon, subtitle and info background, so a recycled holder never
            // keeps values from a pass of the other kind.
            when (pass.category) {
                OsloCategory.DigitalEvent -> bindDigitalEvent(pass)
                else -> bindDefaultCard()
            }
        }
    }
}
