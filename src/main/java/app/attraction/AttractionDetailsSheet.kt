/*
 * Shows one attraction's summary in a dialog pinned to the bottom of the screen. newInstance puts
 * an AttractionInfo into the arguments, and onViewCreated reads it back and fills the logo, title,
 * teaser and benefit images. onResume then sets up the window. Tapping the top divider opens the
 * full details screen and dismisses the sheet. Every dismissal runs the handler given to
 * setDismissHandler.
 */
package app.attraction

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding.TicketBinding
import app.ext.htmlToSpanned
import app.ext.loadImage
import app.ext.loadImageTarget
import no.syrorix.visitoslo.oslopass.android.R
import no.syrorix.visitoslo.oslopass.android.feature.main.attraction.AttractionDetailsActivity

class AttractionDetailsSheet : DialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: TicketBinding? = null
    private lateinit var attractionInfo: AttractionInfo
    /**
     * Starts as a no-op so onDismiss can always call it, even when no handler was set.
     */
    private var dismissHandler: (() -> Unit) = ::createNoOpCallback

    companion object {
        /**
         * Passing the data through arguments under "attraction_info" lets it survive fragment
         * recreation; readArguments reads it back with the same key.
         */
        fun newInstance(attractionInfo: AttractionInfo): AttractionDetailsSheet {
            val instance = AttractionDetailsSheet()
            instance.arguments = Bundle().apply {
                putParcelable("attraction_info", attractionInfo)
            }
            return instance
        }
    }

    /**
     * Runs from onResume because the dialog's window is not available until the dialog exists.
     */
    private fun configureWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Falls back to 0 when the fragment has no context.
        val bottomMargin = context?.resources?.getDimensionPixelSize(R.dimen.bottom_sheet_margin) ?: 0

        // With Gravity.BOTTOM, y is an offset up from the bottom edge; assigning the attributes
        // back is what applies the changes.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            y = bottomMargin
        }
    }

    private fun createNoOpCallback() {
    }

    private val binding: TicketBinding get() = _binding!!

    /**
     * Starting the activity and then dismissing also fires onDismiss, so the dismiss handler runs
     * here too.
     */
    private fun View.openDetailsActivity() {
        AttractionDetailsActivity.start(
            requireActivity(),
            attractionInfo.attractionId,
            attractionInfo.attractionCategory,
        )
        dismiss()
    }

    /**
     * With null arguments nothing is assigned, and the first later read of attractionInfo throws
     * UninitializedPropertyAccessException.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.run {
            attractionInfo = getParcelable("attraction_info")
                ?: throw IllegalArgumentException("attraction_info data should be added to the fragment")
        }
    }

    private fun populateBenefitsImages() {
        // Clears existing children so the row holds exactly one image per entry in
        // attractionBenefitsImages.
        binding.detailsLayout.removeAllViews()

        attractionInfo.attractionBenefitsImages.forEach {
            // Inflating against the parent without attaching gives the item the parent's layout
            // params; the cast throws ClassCastException if item_ticket's root is not an
            // ImageView.
            val imageView = layoutInflater.inflate(
                R.layout.item_ticket,
                binding.detailsLayout,
                false,
            ) as ImageView
            binding.detailsLayout.addView(imageView)
            imageView.loadImageTarget(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onResume() {
        super.onResume()

        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, since every step below reads attractionInfo.
        readArguments(arguments)

        // An empty image string skips loading and leaves the layout's default logo.
        if (attractionInfo.attractionImage.isNotEmpty()) {
            binding.logoImage.loadImage(attractionInfo.attractionImage)
        }
        // The listener fires after the next layout pass, so it measures with the teaser set just
        // below already in place.
        binding.footerView.ellipsizeOnLayout()
        binding.subtitleView.text = attractionInfo.attractionTitle
        binding.footerView.text = attractionInfo.attractionTeaser.htmlToSpanned()
        binding.dividerTop.setOnClickListener {
            it.openDetailsActivity()
        }

        populateBenefitsImages()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dismissHandler()
    }

    fun setDismissHandler(handler: () -> Unit) {
        dismissHandler = handler
    }

    private fun TextView.ellipsizeOnLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(EllipsizeOnLayoutListener(this))
    }

    // Once laid out, limits the text to the lines that fit the view's height.
    private class EllipsizeOnLayoutListener(private val view: TextView) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself first so it runs only once. Integer division keeps whole lines: height
         * 100 px and lineHeight 24 give maxLines 4. A view shorter than one line gets 0.
         */
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val maxLines = view.height / view.lineHeight

            view.maxLines = maxLines
            view.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
