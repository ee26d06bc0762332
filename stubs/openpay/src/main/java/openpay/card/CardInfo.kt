// Stand-in for the card payments SDK (not served here): the card a tokenization is asked for.
package openpay.card

class CardInfo {
    private val fields = HashMap<String, String>()

    val holderName: String? get() = fields["holder_name"]
    val cardNumber: String? get() = fields["card_number"]

    fun setHolderName(value: String) { fields["holder_name"] = value }
    fun setCardNumber(value: String) { fields["card_number"] = value }
    fun setExpirationMonth(value: String) { fields["expiration_month"] = value }
    fun setExpirationYear(value: String) { fields["expiration_year"] = value }
    fun setCvv2(value: String) { fields["cvv2"] = value }
}
