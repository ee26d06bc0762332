// Stand-in for the made-up "audio" package (an audio source, not served): the members the merged classes call.
package audio

import java.util.concurrent.Executor

class AudioCapture(@JvmField val executor: Executor)
