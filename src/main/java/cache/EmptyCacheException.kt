/*
 * Exception signalling that the local cache holds nothing to return.
 */
package cache

class EmptyCacheException : Exception("Local cache is empty")
