package ad.videocache

/**
 * Where the playback of a video ad stands.
 */
object PlaybackState {
    enum class Status {
        COMPLETED
    }
}
