/*
 * Checks that process roles and their links to users and orgs can be read back over HTTP with
 * joined details. The role, the user link and the org link are created straight through the
 * managers. The test then queries three admin endpoints: the role list by code, and the user-role
 * and org-role lists filtered by the new role's id. Each list must hold exactly one row. The
 * relation rows must carry names and codes taken from the linked role, user and org, not only
 * their ids.
 */
package com.branovik.uc.processrole;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.branovik.uc.JobTestSupport;
import com.branovik.uc.core.org.manager.OrgManager;
import com.branovik.uc.core.org.model.Org;
import com.branovik.uc.core.processrole.manager.OrgProcessRoleManager;
import com.branovik.uc.core.processrole.manager.ProcessRoleManager;
import com.branovik.uc.core.processrole.manager.UserProcessRoleManager;
import com.branovik.uc.core.processrole.model.OrgProcessRole;
import com.branovik.uc.core.processrole.model.ProcessRole;
import com.branovik.uc.core.processrole.model.UserProcessRole;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

class ProcessRoleJobTest extends JobTestSupport {
    @Autowired
    OrgManager orgManager;
    @Autowired
    ProcessRoleManager processRoleManager;
    @Autowired
    OrgProcessRoleManager orgProcessRoleManager;
    @Autowired
    UserProcessRoleManager userProcessRoleManager;

    @Test
    void processRolesAndTheirOrgAndUserRelationsAreListedWithDetails() throws Exception {
        ProcessRole role = new ProcessRole();
        role.setName("部门经理");
        role.setCode(unique("role"));
        processRoleManager.create(role);
        UserProcessRole userRole = new UserProcessRole();
        // User id "1" is the account that the user-relation assertions below expect to come back
        // as "admin" with its full name.
        userRole.setUserId("1");
        userRole.setRoleId(role.getId());
        userProcessRoleManager.create(userRole);
        OrgProcessRole orgRole = new OrgProcessRole();
        Org org = new Org();
        org.setName("流程组织");
        org.setCode(unique("org"));
        // The org is saved before its id is read into the relation, because the id is taken from
        // the saved object.
        orgManager.save(org);
        orgRole.setOrgId(org.getId());
        orgRole.setRoleId(role.getId());
        orgProcessRoleManager.create(orgRole);

        // A total of 1 holds only while no other stored role shares this code, which is why the
        // code comes from unique.
        mvc.perform(asAdmin(post("/uc/processRole/v1/query")).contentType(MediaType.APPLICATION_JSON)
                        .content("{\"querys\":[{\"property\":\"code\",\"value\":\"" + role.getCode() + "\"}]}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].name").value("部门经理"));
        // One filter body by roleId is reused for both relation lists, since both are looked up by
        // the same role.
        String byRole = "{\"querys\":[{\"property\":\"roleId\",\"value\":\"" + role.getId() + "\"}]}";
        // The user-role rows are joined with the role and the user: roleCode comes from the role,
        // and account and fullname come from user "1".
        mvc.perform(asAdmin(post("/uc/userProcessRole/v1/listJson")).contentType(MediaType.APPLICATION_JSON).content(byRole))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].roleCode").value(role.getCode()))
                .andExpect(jsonPath("$.rows[0].account").value("admin")).andExpect(jsonPath("$.rows[0].fullname").value("系统管理员"));
        // The org-role rows are joined the same way, adding roleName and orgName to the stored
        // orgId.
        mvc.perform(asAdmin(post("/uc/orgProcessRole/v1/listJson")).contentType(MediaType.APPLICATION_JSON).content(byRole))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].orgId").value(org.getId()))
                .andExpect(jsonPath("$.rows[0].roleName").value("部门经理")).andExpect(jsonPath("$.rows[0].orgName").value("流程组织"));
    }
}
