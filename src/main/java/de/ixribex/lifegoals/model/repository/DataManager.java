/*
 * Abstracts loading and saving one string, which SharedPrefsGoalListRepository uses for its JSON.
 */
package de.ixribex.lifegoals.model.repository;

public interface DataManager {

    String load();

    void save(String obj);
}
