// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): only the service base the merged notification code reads.
package com.google.firebase.messaging

abstract class FirebaseMessagingService : EnhancedIntentService()
