package api.client

interface HeadersProvider {
    /**
     * May return different values per call, as DefaultHeaders does.
     */
    val headers: Map<String, String>
}
