// Stand-in for the capture SDK's MRZ detectors (not served).
package com.ixsafen.android.sdk.capture.detector.mrz

interface MRZDetector
