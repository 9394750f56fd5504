/*
 * A custom ConstraintLayout that inflates LoadingButtonBinding into itself to show a transport
 * pass: a zones title, a QR code and a daily image (both given as Base64 strings), and a progress
 * bar. setExpiredState switches which of cardLayout and detailsLayout is shown. In the expired
 * state, tapping the button calls the host's onRefreshClicked and then hides detailsLayout, so the
 * host must assign that callback first.
 */
package no.syrorix.visitoslo.oslopass.android.feature.pass

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.binding.LoadingButtonBinding
import app.ext.loadBase64Image
import app.ext.makeInvisible
import app.ext.show
import format.PassTextFormatter
import no.syrorix.visitoslo.oslopass.android.R

class TransportPassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if the button is tapped
     * before the host assigns it.
     */
    lateinit var onRefreshClicked: () -> Unit

    private val binding: LoadingButtonBinding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) setExpiredMessage()
        binding.button.setOnClickListener {
            onExpiredRefreshClicked(it)
        }
    }

    private fun onExpiredRefreshClicked(view: View) {
        onRefreshClicked()
        binding.detailsLayout.makeInvisible()
    }

    private fun setExpiredMessage() {
        binding.subtitleText.text = PassTextFormatter.format(
            context, R.string.transport_pass_expired_title, R.string.transport_pass_expired_description, false
        )
    }

    fun setDailyImage(dailyImage64: String) {
        // Malformed Base64 makes decode throw IllegalArgumentException before Glide is reached;
        // Glide then loads the decoded bytes into iconImage asynchronously.
        val dailyImage = Base64.decode(dailyImage64, Base64.DEFAULT)
        Glide
            .with(this)
            .asBitmap()
            .load(dailyImage)
            .into(binding.iconImage)
    }

    fun setExpiredState(expired: Boolean) {
        // Each call leaves exactly one of cardLayout and detailsLayout shown.
        if (expired) {
            binding.cardLayout.makeInvisible()
            binding.detailsLayout.show()
        } else {
            binding.cardLayout.show()
            binding.detailsLayout.makeInvisible()
        }
    }

    fun setTransportQrCode(qrCode64: String) {
        binding.logoImage.loadBase64Image(qrCode64)
    }

    fun setZones(zonesValue: String) {
        binding.titleText.text = zonesValue
    }

    fun setLoading(loading: Boolean) {
        if (loading) binding.progressBar.show() else binding.progressBar.makeInvisible()
    }

}
