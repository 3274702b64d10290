package callback

/** Start/finish hooks around a request, used to show and hide a loader. */
interface ApiCallback {
    fun onStart()
    fun onFinish()
    fun onError() {}
    fun onTimeOut() {}
}
