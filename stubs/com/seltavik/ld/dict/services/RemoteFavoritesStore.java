package com.seltavik.ld.dict.services;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stands in for the remote (Firebase) store of the signed-in user's favourites, which cannot be
 * reached here: it keeps the word ids it receives for as long as the process runs.
 */
public class RemoteFavoritesStore {

    private static final Set<Integer> wordIds = new LinkedHashSet<>();

    /**
     * Adds the word ids to the user's stored favourites.
     */
    public static synchronized void addFavorites(List<Integer> ids) {
        wordIds.addAll(ids);
    }

    /**
     * Removes the word id from the user's stored favourites.
     */
    public static synchronized void removeFavorite(int wordId) {
        wordIds.remove(wordId);
    }

    /**
     * The word ids stored so far, in the order they first arrived.
     */
    public static synchronized Set<Integer> getFavorites() {
        return new LinkedHashSet<>(wordIds);
    }
}
