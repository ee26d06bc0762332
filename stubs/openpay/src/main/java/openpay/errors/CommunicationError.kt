// Stand-in for the card payments SDK: the gateway could not be reached.
package openpay.errors

class CommunicationError(val description: String)
