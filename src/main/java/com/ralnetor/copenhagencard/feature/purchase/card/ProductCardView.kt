/*
 * A card view that draws either a product or a purchased card. It uses type-specific colours, a
 * background drawable and a badge showing the validity hours. bindProduct and bindPurchasedCard
 * both colour the card and show the hours, while bindProductType only applies the colours. Only
 * bindPurchasedCard adds a status overlay. That overlay is a blur over clRoot plus a single label.
 * bindStatus first hides every label and the blur, then shows the one that matches the card's
 * status.
 */
package com.ralnetor.copenhagencard.feature.purchase.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ViewProductCardBinding
import app.extensions.setupBlur
import com.google.android.material.card.MaterialCardView
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.domain.model.Product
import com.ralnetor.copenhagencard.domain.model.ProductType
import com.ralnetor.copenhagencard.domain.model.PurchasedCard
import com.ralnetor.copenhagencard.domain.model.QrCodeStatus
import com.ralnetor.copenhagencard.domain.model.cardBackgroundDrawable
import com.ralnetor.copenhagencard.domain.model.color
import com.ralnetor.copenhagencard.domain.model.hoursBackgroundDrawable
import com.ralnetor.copenhagencard.domain.model.secondaryColor

internal class ProductCardView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr){
  /**
   * The elevation and corner radius come from dimension resources. The card's own fill is
   * transparent, so the drawable set on ivCardBackground shows as the card face.
   */
  init {
    elevation = resources.getDimension(R.dimen.card_elevation)
    setCardBackgroundColor(Color.TRANSPARENT)
    radius = resources.getDimension(R.dimen.card_radius)
  }

  private val binding = ViewProductCardBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Hides the gBlur group and all four status labels, which returns the card to its plain look.
   */
  private fun hideLabels() {
    binding.apply {
      gBlur.visibility = GONE
      tvLabelNotActivated.visibility = GONE
      tvLabelExpired.visibility = GONE
      tvLabelTransferred.visibility = GONE
      tvLabelBlocked.visibility = GONE
    }
  }

  private fun showBlockedLabel() {
    showBlur()
    binding.tvLabelBlocked.visibility = VISIBLE
  }

  private fun applyTypeColors(type: ProductType) {
    binding.tvTitle.setTextColor(ContextCompat.getColor(binding.tvTitle.context, type.color()))
    binding.ivCardBackground.background = ContextCompat.getDrawable(binding.ivCardBackground.context, type.cardBackgroundDrawable())
  }

  /**
   * setupBlur is pointed at clRoot, so the blur view renders the card content behind it. Each
   * status label calls this before it becomes visible.
   */
  private fun showBlur() {
    binding.blurView.setupBlur(binding.clRoot)
    binding.gBlur.visibility = View.VISIBLE
  }

  private fun bindStatus(card: PurchasedCard) {
    // Clears the blur and the status labels from an earlier bind before the current status is
    // shown.
    hideLabels()
    // A Payed status shows the not-activated label. Any status not listed here reaches else and
    // leaves the card unblurred with no label.
    when (card.status) {
      QrCodeStatus.Payed -> showNotActivated()
      QrCodeStatus.Expired -> showExpired(card)
      QrCodeStatus.Transferred -> showTransferred()
      QrCodeStatus.Blocked -> showBlockedLabel()
      else -> Unit
    }
  }

  private fun showExpired(card: PurchasedCard) {
    showBlur()
    // The expiry text is built by the card itself, using the label's context to resolve resources.
    binding.tvLabelExpired.text = card.expirationDateText(binding.tvLabelExpired.context)
    binding.tvLabelExpired.visibility = VISIBLE
  }

  /**
   * Both the hours number and its title take the type's secondary colour, and the badge circle
   * uses the type's hours drawable.
   */
  private fun showHours(type: ProductType, validationTime: Int) {
    binding.apply {
      ivHoursCircle.background = ContextCompat.getDrawable(ivHoursCircle.context, type.hoursBackgroundDrawable())
      tvCardHoursValue.text = validationTime.toString()
      tvCardHoursValue.setTextColor(ContextCompat.getColor(tvCardHoursValue.context, type.secondaryColor()))
      tvCardHoursTitle.setTextColor(ContextCompat.getColor(tvCardHoursTitle.context, type.secondaryColor()))
      gHours.visibility = View.VISIBLE
    }
  }

  private fun showNotActivated() {
    showBlur()
    binding.tvLabelNotActivated.visibility = VISIBLE
  }

  private fun showTransferred() {
    showBlur()
    binding.tvLabelTransferred.visibility = VISIBLE
  }

  fun bindProduct(product: Product) {
    applyTypeColors(product.productType)
    showHours(product.productType, product.validationTime)
  }

  fun bindProductType(productType: ProductType) {
    applyTypeColors(productType)
  }

  fun bindPurchasedCard(purchasedCard: PurchasedCard) {
    applyTypeColors(purchasedCard.productType)
    showHours(purchasedCard.productType, purchasedCard.validationTime)
    bindStatus(purchasedCard)
  }
}
